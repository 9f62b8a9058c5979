/*
 * Shows the signed-in user's collection list. onCreate binds the views, then initData starts a
 * Task_Collection_Favorite with mHandler and sets isFavorite. The first message 5 on mHandler
 * builds a CircleListAdapter from the task's list. The onClick handler, for a view with id 0,
 * repeats that fetch while isFavorite is set, and the back button leaves for HomeActivity.
 */
package com.brirelix.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.brirelix.R;
import com.brirelix.adapter.CircleListAdapter;
import com.brirelix.adapter.FavoriteAdapter;
import com.brirelix.entity.God;
import com.brirelix.task.Task_Collection;
import com.brirelix.task.Task_Collection_Favorite;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.widgets.XListView;

import java.io.Serializable;
import java.util.List;

public class CircleActivity extends BaseActivity  implements View.OnClickListener {
    private XListView circle_listView;
    private CircleListAdapter mAdapter;
    private FavoriteAdapter mFavoriteAdapter;
    private Task_Collection task_Collection;
    private List<God> dataListFavorite;
    private Button btn_back;
    private String mUrl;
    private int page = 1;
    private Task_Collection_Favorite task_collection_favorite;
    /**
     * Of these flags, only isFavorite is read, in onClick.
     */
    private boolean isFavorite = false;
    private boolean isFavoriteGoods = false;
    private boolean isFavoriteShop = false;
    private boolean flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle);
        findViewById();
        initData();
        initView();
    }

    protected void setView() {
    }

    private void initData() {
        // Reads LoginActivity.userInfo directly, so a user must be logged in before this screen
        // opens. pagesize=1000 with page 1 asks for up to 1000 entries in a single request.
        mUrl = "http://www.logistics.example/MobileAPI/User_CollectionList?&userId=" + LoginActivity.userInfo.getIdentifier() + "&pagesize=1000&page=" + page;
        task_collection_favorite = new Task_Collection_Favorite(
                CircleActivity.this, mHandler, mUrl);
        task_collection_favorite.execute(new String[]{});
        // Set so that onClick repeats this fetch instead of rebinding the adapter.
        isFavorite = true;
    }

    public Handler mHandler = new Handler() {
        public void handleMessage(Message message) {
            super.handleMessage(message);

            switch (message.what) {
                case 5: {
                    // Later messages rebind the list already held; they do not read a new list
                    // from the task.
                    if (dataListFavorite == null) {
                        dataListFavorite = task_collection_favorite.getDataList();
                        mAdapter = new CircleListAdapter(CircleActivity.this, dataListFavorite,
                                R.layout.circle_source_list_item, new int[]{R.id.Name,
                                R.id.Gongsimingcheng}, true);
                        circle_listView.setAdapter(mAdapter);
                    } else {
                        mAdapter.reloadData(dataListFavorite);
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                }

            }
        }
    };

    @Override
    protected void findViewById() {
        circle_listView= (XListView) findViewById(R.id.circle_listView);
        btn_back = (Button) findViewById(R.id.head_left);
    }

    @Override
    protected void initView() {

        btn_back.setOnClickListener(new View.OnClickListener() {// 监听返回按钮
            public void onClick(View arg0) {
                int key = arg0.getId();
                switch (key){
                    case R.id.head_left:
                        finish();
                        // Finishing does not stop this method, so HomeActivity is still started on
                        // top and back always lands on home.
                        Intent in = new Intent(CircleActivity.this, HomeActivity.class);
                        startActivity(in);
                        break;
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 0:
                getData();
                if (isFavorite) {

                    mUrl = "http://www.logistics.example/MobileAPI/User_CollectionList?&userId=" + LoginActivity.userInfo.getIdentifier() + "&pagesize=1000&page=" + page;
                    task_collection_favorite = new Task_Collection_Favorite(
                            CircleActivity.this, mHandler, mUrl);
                    task_collection_favorite.execute(new String[]{});
                    isFavoriteGoods = true;
                    isFavoriteShop = false;
                } else {
                    circle_listView.setAdapter(mAdapter);
                    circle_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> arg0, View arg1,
                                                int arg2, long arg3) {
                            Bundle bundle = new Bundle();
                            // Positions run one ahead of the list index; the selected God goes out
                            // under the serializable key 'go'.
                            bundle.putSerializable("go", (Serializable) dataListFavorite.get(arg2 - 1));
                            openActivity(CircleInsidepagesActivity.class,bundle);

                        }
                    });
                }

                break;
        }
    }

    private void getData() {

    }

}
