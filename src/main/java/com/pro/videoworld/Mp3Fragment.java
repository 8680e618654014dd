/*
 * Shows the downloaded songs as a list and opens a tapped song in an external audio player. When
 * the view is built, listinit asks SongsManager for the playlist. It copies each entry's title and
 * path into two parallel arrays and hands the titles to CustomListAdapter, and the click handler
 * later reads the path at the same index. If nothing is found, one localized message row is shown
 * and islistempty makes both handlers skip reading paths.
 */
package com.pro.videoworld;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.pro.videoworld.adapters.CustomListAdapter;
import com.pro.videoworld.tools.SongsManager;
import com.startapp.android.publish.ads.banner.Banner;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class Mp3Fragment extends Fragment 
{
ListView list;
/**
 * Parallel arrays filled by listinit, where index i holds the title and path of the same playlist
 * entry; itemPaths is not assigned when the playlist is empty, so it can still be null.
 */
String[] itemname,itemPaths ;
/**
 * Set by listinit; it is true while only the message row is shown, and both list handlers check it
 * before reading itemPaths.
 */
boolean islistempty=false;
public ArrayList<HashMap<String, String>> songsList= new ArrayList<HashMap<String, String>>();
@Override
 public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) 
{
		View rootView = inflater.inflate(R.layout.fragemntmp3, container,false);


          list = rootView.findViewById(R.id.mp3list);
          // listinit sets the adapter on list, so list must be found first.
          listinit();
    	  Banner startAppBanner;
    	  startAppBanner= new Banner(getActivity());
          RelativeLayout mainLayout = new RelativeLayout(getActivity());
		  RelativeLayout.LayoutParams bannerParameters =new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		  bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
	      bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		  mainLayout.addView(startAppBanner, bannerParameters);
		  // The banner becomes a footer row after the song rows, at a position equal to the song
		  // count; with 3 songs the footer is position 3.
		  list.addFooterView(mainLayout);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() 
        {

        	  @Override
        	  public void onItemClick(AdapterView<?> parent, final View view,final int position, long id) 
        	  {
        		  if(!islistempty)
        		  {
						  try {
							  // The length check keeps footer taps out: with 3 paths, the footer's
							  // position 3 fails 3 > 3.
							  if (itemPaths != null && itemPaths.length > position) {
								  final String SelecteditemPath = itemPaths[position];
								  Intent intent = new Intent();
								  intent.setAction(Intent.ACTION_VIEW);
								  File file = new File(SelecteditemPath);
								  // Restricting the intent to one package means it resolves only
								  // if that app is installed; any failure to start is caught below
								  // and the tap does nothing.
								  intent.setPackage("com.google.android.music");
								  intent.setDataAndType(Uri.fromFile(file), "audio/*");
								  startActivity(intent);
							  }

						  } catch (Exception e) {
						  }
        		  }


        	  }
        	}); 
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() 
        {
			// Long presses are consumed without further action
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) 
					{
						// Footer rows sit past the paths, so only data rows are read.
						if(!islistempty && itemPaths.length > position)
						{
							final String SelecteditemPath=itemPaths[position];
					return true;
					}
					else
					{
						// islistempty is tested first in the condition above, so when nothing was
						// found a possibly null itemPaths is never read.
						return true;		
					}
			}

			});

			return rootView;
		} 
public void listinit()
{
	final ArrayList<HashMap<String, String>> songsListData = new ArrayList<HashMap<String, String>>();
	 SongsManager songsManager = new SongsManager();
	 // Replaces the public songsList with the fetched playlist; the songTitle and songPath keys of
	 // each entry are read below.
	 songsList = songsManager.getPlayList();	
    Log.d("Song List", songsList.toString());
   
    
       if(!songsList.isEmpty())
       {
    		itemname =new String[songsList.size()];
			itemPaths=new String[songsList.size()];
			
			for(int i=0; i<songsList.size();i++)
			{
				HashMap<String, String> song = songsList.get(i);
				// Adding each song to songsListData
				songsListData.add(song);
			}
			
			
			for (int i = 0; i < songsList.size(); i++)
			{
				itemname[i]=songsListData.get(i).get("songTitle");	
				itemPaths[i]=songsListData.get(i).get("songPath");
			}	
			
			// Reading index 0 here relies on the non-empty check above.
			Log.d("songlistdata",songsListData.get(0).get("songTitle"));
			Log.d("item name",itemname.toString());
			CustomListAdapter customadapter = new CustomListAdapter(getActivity(),itemname,0);
			list.setAdapter(customadapter);
     	  islistempty=false;
       }
       else
       {
     	  islistempty=true;
     	  itemname= new String[1];
     	        // The message follows the default locale's display-language name: a name
     	        // containing Türkçe gets Turkish text, and any other gets English.
     	        if (Locale.getDefault().getDisplayLanguage().contains("Türkçe")) {
				itemname[0] = "İndirilen Müzik bulunmamakta.";
			} 
     	   else {
				itemname[0] = "There is no any Downloaded Music.";
			}
     	  
     	// The message is an ordinary adapter row at position 0, so the handlers rely on
     	// islistempty, not itemPaths, to skip it.
     	CustomListAdapter customadapter = new CustomListAdapter(getActivity(),itemname,0);
     	  list.setAdapter(customadapter);	
       }

}
}
