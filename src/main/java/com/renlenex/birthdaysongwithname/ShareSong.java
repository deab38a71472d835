/*
 * Plays back a saved song whose location is the shared static Utils.savedpath, with play/pause
 * icons and a seek bar. One MediaPlayer field, mplayer, is shared by all handlers. stopPlaying
 * releases it and sets it to null, and each press of play builds a fresh one that seeks to
 * resumePosition. A Handler runnable copies the playback position to the seek bar every second for
 * as long as mplayer is non-null. Leaving the screen stops playback and opens BdaySong.
 */
package com.renlenex.birthdaysongwithname;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

public class ShareSong extends AppCompatActivity {
    ImageView musicplayer, btnplay, btnpause, musicbg,backbtn;
    SeekBar sb;
    int w, h;
    MediaPlayer mplayer;
    /**
     * Created on the main thread, so the progress runnable posted to it runs on the UI thread and
     * may update the seek bar.
     */
    Handler handle = new Handler();
    /**
     * Milliseconds into the song where the next play starts; set on pause, starts at 0.
     */
    int resumePosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_share_song);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        w = getResources().getDisplayMetrics().widthPixels;
        h = getResources().getDisplayMetrics().heightPixels;
        btnplay = (ImageView) findViewById(R.id.btnplay);
        btnpause = (ImageView) findViewById(R.id.btnpause);
        backbtn = (ImageView) findViewById(R.id.backbtn);
        musicbg = (ImageView) findViewById(R.id.musicbg);
        musicplayer = (ImageView) findViewById(R.id.musicplayer);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                stopPlaying();
            }
        });

        // On a fresh create mplayer is still null, so this is a no-op.
        stopPlaying();
        // This player is only prepared, not started, so the seek bar can show the song length
        // before play is pressed. MediaPlayer.create returns null when the path cannot be opened.
        mplayer = MediaPlayer.create(this, Uri.parse(Utils.savedpath));
        sb = (SeekBar) findViewById(R.id.seeksong);
        // If create returned null, getDuration throws; the catch logs it so the screen still
        // opens.
        try {
            sb.setMax(mplayer.getDuration());
        } catch (Exception e) {
            Log.e("JJ", e.toString());

        }
        // Starts the once-per-second progress loop, but only if the player above was created.
        SeekUpdation();
        btnplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnplay.setVisibility(View.GONE);
                btnpause.setVisibility(View.VISIBLE);
                // Already playing: only the icons swap and playback continues unchanged.
                if (mplayer != null && mplayer.isPlaying()) {

                } else {
                    // Called while the old player still exists so the loop is scheduled. The
                    // runnable reads the mplayer field, so it follows the new player created
                    // below.
                    SeekUpdation();
                    if (mplayer != null) {
                        // The previous player is stopped and released so only one MediaPlayer
                        // holds the file at a time.
                        stopPlaying();
                    }
                    // Each play builds a new player from the saved path and starts it at
                    // resumePosition milliseconds.
                    mplayer = MediaPlayer.create(ShareSong.this, Uri.parse(Utils.savedpath));
                    // The song cannot be opened: nothing plays, so play stays on show.
                    if (mplayer == null) {
                        btnplay.setVisibility(View.VISIBLE);
                        btnpause.setVisibility(View.GONE);
                        return;
                    }
                    mplayer.seekTo(resumePosition);
                    mplayer.start();
                    // Max and progress are in milliseconds, matching what seekTo expects from the
                    // seek bar.
                    sb.setMax(mplayer.getDuration());
                    sb.setProgress(mplayer.getCurrentPosition());

                }
            }
        });
        // Pausing stores the position in resumePosition so the next play resumes from there.
        btnpause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnplay.setVisibility(View.VISIBLE);
                btnpause.setVisibility(View.GONE);
                if (mplayer != null) {
                    mplayer.pause();
                    resumePosition = mplayer.getCurrentPosition();
                    sb.setProgress(mplayer.getCurrentPosition());

                }
            }
        });
        // Dragging pauses playback. On release the player seeks to the bar's millisecond value and
        // starts, even if it was paused before the drag.
        sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mplayer != null) {
                    mplayer.pause();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mplayer != null) {
                    mplayer.seekTo(seekBar.getProgress());
                    mplayer.start();
                }
            }
        });
        setlayout();
    }

    /**
     * Sizes and places views against a 1080x1920 reference layout, scaled by the real screen size.
     * Multiplying before dividing keeps integer precision. For example, on a 720x1280 screen the
     * background becomes 1060*720/1080 = 706 by 1000*1280/1920 = 666 pixels, with a top margin of
     * 200*1280/1920 = 133.
     */
    public void setlayout() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(1060 * w / 1080, 1000 * h / 1920);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.setMargins(0, 200 * h / 1920, 0, 0);
        musicbg.setLayoutParams(layoutParams);


        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(830 * w / 1080, 660 * h / 1920);
        layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams1.setMargins(0, 255 * h / 1920, 0, 0);
        musicplayer.setLayoutParams(layoutParams1);

        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(110 * w / 1080, 110 * h / 1920);
        layoutParams2.addRule(RelativeLayout.BELOW, R.id.musicplayer);
        layoutParams2.setMargins(50 * w / 1080, 120 * h / 1920, 0, 0);
        btnplay.setLayoutParams(layoutParams2);

        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(110 * w / 1080, 110 * h / 1920);
        layoutParams3.addRule(RelativeLayout.BELOW, R.id.musicplayer);
        layoutParams3.setMargins(30 * w / 1080, 120 * h / 1920, 0, 0);
        btnpause.setLayoutParams(layoutParams3);




        Bitmap originalBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pointer);
        // scale the seek bar thumb with the screen width
        int dimension = (w * originalBitmap.getHeight()) / 1080;
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(originalBitmap, dimension, dimension, true);
        BitmapDrawable bmpdraw = new BitmapDrawable(getResources(), resizedBitmap);
        sb.setThumb(bmpdraw);


    }

    Runnable run = new Runnable() {

        @Override
        public void run() {
            SeekUpdation();
        }
    };

    /**
     * Reschedules itself one second later while mplayer is non-null. After stopPlaying sets it to
     * null, the next tick neither updates the bar nor posts again, which ends the loop.
     */
    public void SeekUpdation() {
        if (mplayer != null) {
            sb.setProgress(mplayer.getCurrentPosition());
            handle.postDelayed(run, 1000);

        }
    }

    /**
     * Stop, then release, then null. The null is what makes every other handler skip the player
     * and lets the progress loop end.
     */
    private void stopPlaying() {
        if (mplayer != null) {
            mplayer.stop();
            mplayer.release();
            mplayer = null;
        }

    }

    @Override
    public void onBackPressed() {
        // Playback is stopped before leaving, then BdaySong is started explicitly and this
        // activity finished.
        super.onBackPressed();
        stopPlaying();
        Intent back = new Intent(this, BdaySong.class);
        startActivity(back);
        finish();
    }
}
