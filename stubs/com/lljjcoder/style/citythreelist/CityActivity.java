/*
 * Stand-in for the lljjcoder city picker's CityActivity (com.lljjcoder.style.citythreelist, not on
 * Maven Central): a plain list of the cities of a small built-in region list; picking one opens
 * AreaActivity for its districts, and the district picked there comes back as this screen's result
 * (RESULT_OK with EXTRA_PROVINCE, EXTRA_CITY, EXTRA_AREA).
 */
package com.lljjcoder.style.citythreelist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class CityActivity extends Activity {
    /** The request code callers use for the picker. */
    public static final int RESULT_DATA = 1001;
    public static final String EXTRA_PROVINCE = "province";
    public static final String EXTRA_CITY = "city";
    public static final String EXTRA_AREA = "area";

    /** Province, city, then the city's districts. */
    static final String[][] REGIONS = {
            {"北京市", "北京市", "东城区", "西城区", "朝阳区", "海淀区"},
            {"上海市", "上海市", "黄浦区", "徐汇区", "浦东新区"},
            {"广东省", "广州市", "天河区", "越秀区", "海珠区"},
            {"广东省", "深圳市", "南山区", "福田区", "宝安区"},
            {"四川省", "成都市", "锦江区", "武侯区", "高新区"},
            {"浙江省", "杭州市", "西湖区", "上城区", "滨江区"},
    };

    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择城市");
        List<String> names = new ArrayList<>();
        for (String[] region : REGIONS) names.add(region[0] + " " + region[1]);
        listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, AreaActivity.class);
            intent.putExtra(AreaActivity.EXTRA_REGION, position);
            startActivityForResult(intent, RESULT_DATA);
        });
        setContentView(listView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESULT_DATA && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
