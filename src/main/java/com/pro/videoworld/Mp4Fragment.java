/*
 * Lists downloaded videos and opens a tapped one in any app that handles video/mp4. onCreateView
 * starts an AdMob banner load, reads VideoManager's playlist into parallel title and path arrays,
 * and sets CustomListAdapter on the list. It then adds a StartApp banner footer and calls
 * listinit. listinit fetches the playlist again, rebuilds the arrays and adapter, and shows a
 * localized message row with islistempty set when nothing is found. Finally the AdMob view is
 * added as a second footer. Taps read the path at the row's index.
 */
package com.pro.videoworld;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.pro.videoworld.adapters.CustomListAdapter;
import com.pro.videoworld.tools.VideoManager;
import com.startapp.android.publish.ads.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class Mp4Fragment extends Fragment
{
ListView list;
/**
 * Parallel arrays where index i holds the title and path of the same video; for an empty playlist,
 * itemname ends with one message row while itemPaths keeps the length-0 array made in
 * onCreateView.
 */
String[] itemname,itemPaths ;
/**
 * True only while the message row is shown; both list handlers check it before reading itemPaths.
 */
boolean islistempty=false;
public ArrayList<HashMap<String, String>> VideoList= new ArrayList<HashMap<String, String>>();

@Override
 public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) 
{
	
		View rootView = inflater.inflate(R.layout.mp4lay, container,false);
		AdView adView = new AdView(getActivity());
	  	// The ad unit id comes from a string resource, and the listed test devices receive test
	  	// ads instead of live ones.
	  	adView.setAdUnitId(getText(R.string.banner_ad_unit_id).toString());
        adView.setAdSize(AdSize.BANNER);
	    AdRequest adRequest=new AdRequest.Builder()
        .addTestDevice("66B7F49E7187D2DC667C8DAAF1FBBE50")
        .addTestDevice("40311343406467FF76AF33280117D7D1")
        .addTestDevice("A6BA38FB107F71FF403A93C8C9F28CB1")
        .build();
	     // Loading starts before the view is attached; the banner shows once it is added as a
	     // footer below.
	     adView.loadAd(adRequest);
		
	    final	ArrayList<HashMap<String, String>> VideoListData = new ArrayList<HashMap<String, String>>();
	   VideoManager videoManager = new VideoManager();
	    VideoList = videoManager.getPlayList();
		
		// Sized from the playlist, so an empty playlist gives length-0 arrays here.
		itemname =new String[VideoList.size()];
		itemPaths=new String[VideoList.size()];
		
			for(int i=0; i<VideoList.size();i++)
			{
				HashMap<String, String> video = VideoList.get(i);
				// Adding each video to VideoListData
				VideoListData.add(video);
			}
				
			for (int i = 0; i < VideoList.size(); i++)
			{
				itemname[i]=VideoListData.get(i).get("VideoTitle");	
				itemPaths[i]=VideoListData.get(i).get("VideoPath");
			}
		CustomListAdapter customadapter = new CustomListAdapter(getActivity(),itemname,1);
		// list must be found before listinit runs, because listinit sets its adapter.
		list = rootView.findViewById(R.id.mp4list);
		list.setAdapter(customadapter);
	
		Banner startAppBanner;
		startAppBanner= new Banner(getActivity());
		
		RelativeLayout mainLayout = new RelativeLayout(getActivity());
		RelativeLayout.LayoutParams bannerParameters =new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
		bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		mainLayout.addView(startAppBanner, bannerParameters);
		// This banner footer is added first, so with 4 videos it sits at position 4 and the AdMob
		// footer at position 5.
		list.addFooterView(mainLayout);
      
		// Fetches the playlist again and replaces the adapter set above; the empty-playlist
		// message and islistempty are set only here.
		listinit();
        list.addFooterView(adView);
		
        
        list.setOnItemClickListener(new  AdapterView.OnItemClickListener() 
        {
        	  @Override
        	  public void onItemClick(final AdapterView<?> parent, final View view,final int position, long id) 
        	  {
        		  if(!islistempty)
        		  {
					  try {
						  // Footer positions are never below the path count, so only video rows
						  // get through; with 4 paths, the footers at 4 and 5 both fail.
						  if (itemPaths != null && itemPaths.length > position) {
							  String SelecteditemPath = itemPaths[position];
							  Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SelecteditemPath));
							  // setDataAndType replaces the data given to the constructor and adds
							  // the video/mp4 type; the stored path is parsed as a URI string as
							  // it stands, and any failure to start is caught and ignored.
							  intent.setDataAndType(Uri.parse(SelecteditemPath), "video/mp4");
							  startActivity(intent);
						  }


					  } catch (Exception e) {

					  }
        	} }

			});
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() 
        {

			// Long presses are consumed without further action
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
					// Footer rows sit past the paths, so only data rows are read.
					if(!islistempty && itemPaths.length > position)
					{

						final String SelecteditemPath = itemPaths[position];
					}
					// Returning true marks every long press as handled, so ListView does not also
					// run the click listener for it.
					return true;
			}
        });
		
			return rootView;
			
	} 

  
 public void listinit()
{
	final ArrayList<HashMap<String, String>> VideoListData = new ArrayList<HashMap<String, String>>();
	 VideoManager videoManager = new VideoManager();
	 // Overwrites the public VideoList; the VideoTitle and VideoPath keys of each entry fill the
	 // arrays below.
	 VideoList = videoManager.getPlayList();
  
	 
   
    
       if(!VideoList.isEmpty())
       {
    		itemname =new String[VideoList.size()];
			itemPaths=new String[VideoList.size()];
			
			for(int i=0; i<VideoList.size();i++)
			{
				HashMap<String, String> video = VideoList.get(i);
				// Adding each video to VideoListData
				VideoListData.add(video);
			}
				
			for (int i = 0; i < VideoList.size(); i++)
			{
				itemname[i]=VideoListData.get(i).get("VideoTitle");		
				itemPaths[i]=VideoListData.get(i).get("VideoPath");
			}
			
			CustomListAdapter customadapter = new CustomListAdapter(getActivity(),itemname,1);
			list.setAdapter(customadapter);
     	  islistempty=false;
       }
       else
       { 
     	  islistempty=true;
     	  itemname= new String[1]; 
     	        // Turkish text is chosen when the default locale's display-language name contains
     	        // Türkçe; any other language gets English.
     	        if (Locale.getDefault().getDisplayLanguage().contains("Türkçe")) {
				itemname[0] = "İndirilen Video bulunmamakta.";
			} 
     	   else {
				itemname[0] = "There is no any Downloaded Video.";
			}
     	  
     	// The message is an ordinary row at position 0; itemPaths has length 0 here, so the length
     	// check would also turn a tap on it away.
     	CustomListAdapter customadapter = new CustomListAdapter(getActivity(),itemname,1);
     	  list.setAdapter(customadapter);
     	  
     
       }

}

}
