/*
 * Lists the names from the list_names string array in a vertical RecyclerView, with
 * ListNamesAdapter turning each name into a row.
 */
package com.abc.gredemo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.words.ListNamesAdapter;

public class UpperActivity extends AppCompatActivity {

    public String[] listNames;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upper);

        recyclerView = findViewById(R.id.recyclerView);

        // The array is read once in onCreate, and each entry becomes one row in the adapter built
        // next.
        listNames = getResources().getStringArray(R.array.list_names);

        ListNamesAdapter customAdapter = new ListNamesAdapter(UpperActivity.this, listNames);
        recyclerView.setAdapter(customAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

    }
}
