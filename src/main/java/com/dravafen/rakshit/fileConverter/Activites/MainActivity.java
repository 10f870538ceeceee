/*
 * Builds the launcher screen: a ViewPager with two fragment pages, ConvertFiles and then
 * ConvertedFiles, titled by string resources. A SmartTabLayout bound to the pager serves as the
 * tab strip.
 */
package com.dravafen.rakshit.fileConverter.Activites;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.dravafen.rakshit.fileConverter.Fragments.ConvertFiles;
import com.dravafen.rakshit.fileConverter.Fragments.ConvertedFiles;
import com.dravafen.rakshit.fileconverter.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * The start: two pages, the categories to convert and the converted files, under a tab strip.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add(R.string.convert_files, ConvertFiles.class)
                .add(R.string.converted_files, ConvertedFiles.class)
                .create());
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter is set before the tab strip is bound on the next line, because the strip
        // builds its tabs from this adapter's page titles.
        viewPager.setAdapter(adapter);
        ((SmartTabLayout) findViewById(R.id.viewpagertab)).setViewPager(viewPager);
    }
}
