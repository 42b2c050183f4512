/*
 * Stand-in for the lljjcoder city picker's AreaActivity (com.lljjcoder.style.citythreelist, not on
 * Maven Central): the districts of the city CityActivity passed (EXTRA_REGION); a tap returns
 * RESULT_OK with the province, city and district names.
 */
package com.lljjcoder.style.citythreelist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.Arrays;
import java.util.List;

public class AreaActivity extends Activity {
    /** Index of the region in CityActivity.REGIONS. */
    public static final String EXTRA_REGION = "region";

    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] region = CityActivity.REGIONS[getIntent().getIntExtra(EXTRA_REGION, 0)];
        setTitle(region[1]);
        List<String> areas = Arrays.asList(region).subList(2, region.length);
        listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, areas));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent data = new Intent();
            data.putExtra(CityActivity.EXTRA_PROVINCE, region[0]);
            data.putExtra(CityActivity.EXTRA_CITY, region[1]);
            data.putExtra(CityActivity.EXTRA_AREA, areas.get(position));
            setResult(RESULT_OK, data);
            finish();
        });
        setContentView(listView);
    }
}
