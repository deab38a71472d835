/*
 * Lists the files in the "Birthday Song" folder on external storage by name, using
 * SonglistAdapter, which also provides per-row play, share and delete. Only names are passed to
 * the adapter, which works out each file's path again itself. Back always goes to MainActivity and
 * closes this screen.
 */
package com.renlenex.birthdaysongwithname;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.labo.kaji.relativepopupwindow.RelativePopupWindow;
import com.renlenex.birthdaysongwithname.adapter.SonglistAdapter;

import java.io.File;
import java.util.ArrayList;

public class SavedSong extends AppCompatActivity {
    private ArrayList<String> myList;
    File file;
    ListView savelist;
    ImageView backbtn;
    RelativePopupWindow popup;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_saved_song);
        backbtn =(ImageView) findViewById(R.id.backbtn);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        savelist=(ListView)findViewById(R.id.savelist);
        // Popup created and set to close on outside touches; nothing else here shows it.
        popup = new RelativePopupWindow(SavedSong.this);
        popup.setOutsideTouchable(true);

        myList = new ArrayList<>();

        File storage= Environment.getExternalStorageDirectory();
       // The folder is built from the external storage root plus a fixed subfolder, and is created
       // if absent. That way a first launch lists an empty folder rather than a missing one.
       file=new File(storage+"/Birthday Song");
        if (!file.exists()) {
            file.mkdirs();
        }
        File[] files = file.listFiles();

        // for checking files inside the file; listFiles gives null when the folder can't be read
        if (files == null || files.length == 0) {
            Toast.makeText(SavedSong .this,"files are not detected! ", Toast.LENGTH_SHORT).show();
        } else {


            for (int i = 0; i < files.length; i++) {

                final String name=files[i].getName();
                myList.add(name);
            }




            // The adapter is attached only when at least one file exists, so an empty folder
            // leaves the list blank after the toast.
            SonglistAdapter ls=new SonglistAdapter(this,myList);
            savelist.setAdapter(ls);
        }


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, MainActivity is started explicitly and this activity
        // finished, so back lands on the main screen, not the previous one.
        Intent toset=new Intent(SavedSong.this,MainActivity.class);
        startActivity(toset);
        finish();
    }
}
