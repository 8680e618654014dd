package com.pro.videoworld;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.pro.videoworld.adapters.TabPagerAdapter;

/**
 * The downloaded music and videos, a page each, switched by the MP3 and MP4 tab buttons.
 */
public class LibraryActivity extends AppCompatActivity {
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.library_layout);
        pager = findViewById(R.id.pager);
        pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), 2));
    }

    public void showTab(View view) {
        pager.setCurrentItem(view.getId() == R.id.tab_mp4 ? 1 : 0);
    }
}
