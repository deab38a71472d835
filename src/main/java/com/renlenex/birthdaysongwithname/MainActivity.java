/*
 * Builds the start screen from the quotes string array. The pager adapter makes one Quotesfragment
 * per entry on demand and passes it the text for its position. Three buttons share one helper that
 * binds a click to an explicit intent for another activity.
 */
package com.renlenex.birthdaysongwithname;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The launcher: pages through the birthday wishes and opens the app's other screens.
 */
public class MainActivity extends AppCompatActivity {
    ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // Read once and captured by the anonymous adapter, which needs it final; valid positions
        // run from 0 to length-1.
        final String[] quotes = getResources().getStringArray(R.array.quotes);
        pager = (ViewPager) findViewById(R.id.pager);
        // FragmentPagerAdapter keeps the fragments it makes in the FragmentManager and calls
        // getItem only the first time a position is needed, so a page's text is fixed when that
        // page is first built; with this behavior only the visible page is resumed.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Quotesfragment reads its text from the "msg" argument.
                Bundle args = new Bundle();
                args.putString("msg", quotes[position]);
                Quotesfragment fragment = new Quotesfragment();
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                // An empty array gives a pager with no pages.
                return quotes.length;
            }
        });
        opens(R.id.btnsong, BdaySong.class);
        opens(R.id.btnsaved, SavedSong.class);
        opens(R.id.btnpolicy, Policy1.class);
    }

    /**
     * button must be the id of a Button in activity_main; each click starts a new instance of
     * screen on top of this activity.
     */
    private void opens(int button, final Class<?> screen) {
        ((Button) findViewById(button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
