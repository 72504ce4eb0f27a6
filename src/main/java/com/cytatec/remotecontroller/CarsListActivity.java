/*
 * Lists all car names with a live text search and opens the details screen for a tapped car. Each
 * edit builds a new filtered adapter. A tap maps the row back to the car's index in the full name
 * list so that the details screen gets the right name and image.
 */
package com.cytatec.remotecontroller;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;

public class CarsListActivity extends AppCompatActivity {

    ListView listView;
    EditText searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cars_list);

        listView = findViewById(R.id.listView);

        listView.setAdapter(new CarsAdapter(this, DataLists.CarsNamesList));


        // OnClickListener
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(CarsListActivity.this, CarsDetailsActivity.class);
            // Pass the car's place in the full list, not in the filtered one
            intent.putExtra("position", Arrays.asList(DataLists.CarsNamesList).indexOf(parent.getItemAtPosition(position)));
            startActivity(intent);
        });


        // Search
        searchView = findViewById(R.id.searchEditText);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Replaces the whole adapter on every text change instead of filtering the current
                // one in place.
                listView.setAdapter(new CarsAdapter(CarsListActivity.this, filter(s.toString())));
            }
        });
    }

    /**
     * Returns the names that contain the text as a substring, ignoring case, in their original
     * order. For example, the text "au" keeps a name "Audi" and drops "Ford".
     */
    public String[] filter(String text) {
        String[] filterdCarsArray = {};
        if (text != "") {
            filterdCarsArray = Arrays.stream(DataLists.CarsNamesList).filter(carname -> carname.toLowerCase().contains(text.toLowerCase())).toArray(String[]::new);
        }
        return filterdCarsArray;
    }


}
