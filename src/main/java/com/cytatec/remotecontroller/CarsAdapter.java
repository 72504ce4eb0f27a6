/*
 * Builds the rows of the car list, each with a car name and a picture. The picture is looked up by
 * the name's position in the full name list, so the same adapter serves both the full list and a
 * search-filtered subset.
 */
package com.cytatec.remotecontroller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

public class CarsAdapter extends ArrayAdapter<String> {

   public CarsAdapter(@NonNull Context context, String[] list) {
        super(context, R.layout.row_layout, list);
    }


    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // A new row is inflated on every call, and convertView is never reused.
        View view = layoutInflater.inflate(R.layout.row_layout, parent, false);
        String singleCarItem = getItem(position);
        TextView textView = view.findViewById(R.id.textView1);
        textView.setText(singleCarItem);
        ImageView imageView = view.findViewById(R.id.imageView1);
        // Images are indexed by the car's place in the full list, not in the filtered one
        int index = Arrays.asList(DataLists.CarsNamesList).indexOf(singleCarItem);
        // Example: with a filtered list ["B"] taken from a full list ["A","B"], getItem(0) is "B",
        // indexOf returns 1, and the row uses image slot 1.
        imageView.setImageResource(DataLists.CarsListImages[index]);
        return view;

    }
}
