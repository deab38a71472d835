/*
 * Adapter behind the saved-songs list: each row shows one file name and offers play, delete and
 * share for that file. The file's path is not taken from the name list. Each row lists the folder
 * again and takes the file at the row's index. Play and share send the file to other apps through
 * intents with a file: Uri. Delete asks for confirmation, removes the file, then reopens SavedSong
 * so the list is rebuilt.
 */
package com.renlenex.birthdaysongwithname.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlenex.birthdaysongwithname.R;
import com.renlenex.birthdaysongwithname.SavedSong;
import com.renlenex.birthdaysongwithname.Utils;

import java.io.File;
import java.util.ArrayList;

public class SonglistAdapter   extends BaseAdapter {

    /**
     * File names in list order, as built by SavedSong.
     */
    private ArrayList<String> title ;
    private Context mContext;
    LayoutInflater inflater = null;


    public SonglistAdapter(Context context, ArrayList<String> item) {
        mContext=context;
        this.title=item;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


    }

    @Override
    public int getCount() {

        return title.size();
    }

    @Override
    public Object getItem(int position) {

        // Returns the row index itself rather than the name.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are reused, so everything below, listeners included, is set again on every
            // call. That keeps each button tied to the current row's file.
            convertView = inflater.inflate(R.layout.save_song_adapter, null);

        }
        TextView tname =(TextView) convertView.findViewById(R.id.txtsong);
        ImageView share =(ImageView) convertView.findViewById(R.id.share);
        ImageView delete =(ImageView) convertView.findViewById(R.id.delete);
        ImageView songplay =(ImageView) convertView.findViewById(R.id.songplay);
        RelativeLayout rl_item =(RelativeLayout)   convertView.findViewById(R.id.item);
        // Row and icon sizes are given in 1080x1920 reference pixels and scaled by Utils to the
        // real screen.
        Utils.SetUIRelative(mContext,rl_item,1048,178);
        Utils.SetUIRelative(mContext,share,110,110);
        Utils.SetUIRelative(mContext,delete,110,110);
        Utils.SetUIRelative(mContext,songplay,110,110);
        tname.setText(title.get(position));

        File storage= Environment.getExternalStorageDirectory();
        File  file2 =new File(storage+"/Birthday Song");

        if (!file2.exists())
            file2.mkdir();
        // The folder is listed afresh for each row. The path only matches the shown title while
        // the listing has the same entries, in the same order, as when SavedSong built the list.
        File[] files2 = file2.listFiles();
        final String path=files2[position].getAbsolutePath();
        songplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                File file = new File(path);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // A file: Uri with an audio MIME type lets the system pick any installed player to
                // open the song.
                intent.setDataAndType(Uri.fromFile(file), "audio/*");
                mContext.startActivity(intent);

            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder alert =new AlertDialog.Builder(mContext);
                alert.setMessage("Are you sure,You want to Delete??");
                alert.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        File file = new File(path);
                        file.delete();

                        // After deletion SavedSong is started again, which lists the folder anew
                        // so the removed row disappears.
                        Intent intent = new Intent(mContext, SavedSong.class);
                        mContext.startActivity(intent);
                    }
                });
                alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {


                    }
                });
                AlertDialog a = alert.create();
                a.show();


            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SEND with EXTRA_STREAM attaches the audio file; the chooser lets the user
                // pick the target app every time.
                Intent share=new Intent(android.content.Intent.ACTION_SEND);
                share.setType("audio/*");
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
                mContext.startActivity(Intent.createChooser(share, "Share using"));

            }
        });

        return convertView;
    }
}
