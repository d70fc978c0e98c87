package com.sdk.poibase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.didi.sdk.foundation.net.core.HostOverride;
import com.google.gson.Gson;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the POI SDK's place-picking page: a search box whose text is sent to the POI
 * suggestion service (GET /poiservice/sug, through HostOverride to the local backend) and a list of
 * the places found; the one tapped is handed back to the caller as the activity's result.
 */
public class PoiSelectActivity extends Activity {
    public static final String EXTRA_ADDRESS_TYPE = "address_type";
    public static final String EXTRA_CITY_ID = "city_id";
    public static final String EXTRA_POI = "poi";
    static final String SUG_URL = "https://poi.example/poiservice/sug";

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().addInterceptor(new HostOverride()).build();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ArrayList<RpcPoi> pois = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    /** Opens the page for an address of param's kind; the pick comes back to onActivityResult. */
    public static void start(Activity from, AddressParam<?, ?> param, int requestCode) {
        Intent intent = new Intent(from, PoiSelectActivity.class)
                .putExtra(EXTRA_ADDRESS_TYPE, param.addressType)
                .putExtra(EXTRA_CITY_ID, param.city_id);
        from.startActivityForResult(intent, requestCode);
    }

    /** The place picked, from the page's result; null when none. */
    public static RpcPoi result(Intent data) {
        String json = data == null ? null : data.getStringExtra(EXTRA_POI);
        return json == null ? null : new Gson().fromJson(json, RpcPoi.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(this);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_POI, new Gson().toJson(pois.get(position))));
            finish();
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
        root.addView(search);
        root.addView(list);
        setContentView(root);
    }

    private void search(String query) {
        HttpUrl url = HttpUrl.get(SUG_URL).newBuilder().addQueryParameter("query", query)
                .addQueryParameter("city_id", String.valueOf(getIntent().getIntExtra(EXTRA_CITY_ID, 0)))
                .addQueryParameter("address_type", String.valueOf(getIntent().getIntExtra(EXTRA_ADDRESS_TYPE, 0)))
                .build();
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> show(null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                RpcRecSug reply = response.isSuccessful() ? new Gson().fromJson(response.body().string(), RpcRecSug.class) : null;
                main.post(() -> show(reply));
            }
        });
    }

    private void show(RpcRecSug reply) {
        pois.clear();
        adapter.clear();
        if (reply != null && reply.errno == 0 && reply.result != null) {
            for (RpcPoi poi : reply.result) {
                if (poi.base_info != null) {
                    pois.add(poi);
                    adapter.add(poi.base_info.displayname);
                }
            }
        }
    }
}
