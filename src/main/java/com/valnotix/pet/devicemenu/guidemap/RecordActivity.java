/*
 * Lists saved trace records and opens RecordShowActivity for the record that is tapped. onCreate
 * opens the database, loads all records, and hands the list to a RecordAdapter. A tap passes the
 * record's id under EXTRA_RECORD_ID. The database stays open until onDestroy closes it.
 */
package com.valnotix.pet.devicemenu.guidemap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valnotix.pet.R;

import java.util.ArrayList;
import java.util.List;

public class RecordActivity extends Activity implements AdapterView.OnItemClickListener {

    private ListView listView;
    private List<TraceRecord> records = new ArrayList<>();

    private com.valnotix.pet.devicemenu.guidemap.RecordDatabase database;

    private RecordAdapter adapter;

    public static final String EXTRA_RECORD_ID = "record_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recordlist);
        //UI
        listView = (ListView) findViewById(R.id.recordlist);

        //Database
        database = new com.valnotix.pet.devicemenu.guidemap.RecordDatabase(this);
        database.open();

        // Must run before the adapter is created, because loadRecords replaces the records list
        // and the adapter receives the list object as it is at that moment.
        loadRecords();

        adapter = new RecordAdapter(this, records);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    private void loadRecords() {
        records = database.getRecords();
    }

    public void onBackClick(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Closes the connection opened in onCreate; the null check covers an onCreate that stopped
        // before opening it.
        if (database != null) {
            database.close();
        }
        super.onDestroy();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the item from the adapter rather than from records, so the tapped row matches what
        // is shown.
        TraceRecord record = (TraceRecord) parent.getAdapter().getItem(position);
        Intent intent = new Intent(this, RecordShowActivity.class);
        intent.putExtra(EXTRA_RECORD_ID, record.getRecordId());
        startActivity(intent);
    }
}
