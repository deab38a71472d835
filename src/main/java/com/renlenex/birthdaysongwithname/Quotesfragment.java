/*
 * Fragment that shows one text message passed in through its arguments.
 */
package com.renlenex.birthdaysongwithname;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class Quotesfragment extends Fragment {
    TextView txtfragmsg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_quotes, container,false);
        // Inflate the layout for this fragment
        String msg = getArguments().getString("msg");
        txtfragmsg=(TextView)rootview.findViewById(R.id.txtfragmsg);
        txtfragmsg.setText(msg);
        return rootview;
    }

}
