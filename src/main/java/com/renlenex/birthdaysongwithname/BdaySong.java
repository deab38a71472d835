/*
 * Control runs from the choose button to the system picker and back into onActivityResult, where
 * PICK_SONG ties the result to its request. Utils.savedpath is static state that the player screen
 * reads, so it is written before ShareSong starts.
 */
package com.renlenex.birthdaysongwithname;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lets the user choose the song, sets Utils.savedpath to it and opens ShareSong to play it.
 */
public class BdaySong extends AppCompatActivity {
    static final int PICK_SONG = 1;
    ImageView backbtn;
    Button btnchoose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_bday_song);
        backbtn = (ImageView) findViewById(R.id.backbtn);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts like the system back key, which finishes this screen when no fragment back
                // stack is present.
                onBackPressed();
            }
        });
        btnchoose = (Button) findViewById(R.id.btnchoose);
        btnchoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any app offering audio content may answer, and its result comes back to
                // onActivityResult under PICK_SONG.
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("audio/*");
                startActivityForResult(pick, PICK_SONG);
            }
        });
    }

    /**
     * ShareSong's back opens a new BdaySong, so this one finishes once the song is chosen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick arrives as RESULT_CANCELED, often with null data, so all three checks
        // come before data.getData(); failing any of them stores nothing and leaves the screen
        // open.
        if (requestCode == PICK_SONG && resultCode == RESULT_OK && data != null) {
            Utils.savedpath = data.getData().toString();
            startActivity(new Intent(this, ShareSong.class));
            finish();
        }
    }
}
