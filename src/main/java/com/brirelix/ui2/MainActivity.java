/*
 * Lets the user move modules between a top grid of selected modules and a bottom grid of the rest,
 * then save the result. onCreate copies IndexActivity.S_images and X_images into the local lists
 * shang and xia, and the adapters My1 and My2 render those same lists. A tap moves one item to the
 * end of the other list and refreshes both grids. Save writes both lists back into the static
 * IndexActivity lists, sends a broadcast, stores the module ids in two SharedPreferences files and
 * closes the screen; leaving any other way keeps the static lists as they were.
 */
package com.brirelix.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.ui.IndexActivity;

import java.util.ArrayList;
import java.util.List;

//选择刷新模块	
public class MainActivity extends Activity {
	/**
	 * Working copy of the top (selected) list; the static IndexActivity lists stay untouched until
	 * the save button is pressed.
	 */
	private List<Image> shang = new ArrayList<Image>();
	// 上半部分的列表适配器
	private My1 my1;
	//下半部分的列表适配器
	private My2 my2;
	// 上半部分对应的gridview
	private MyGridView gridView1;
	// 下半部分对应的gridview
	private MyGridView gridView2;
	// 下半部分的模块集合列表
	private List<Image> xia = new ArrayList<Image>();
	// 保存按钮
	private TextView baocun;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main2);
		// 返回按钮监听
		findViewById(R.id.fanhui).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 销毁
				finish();
			}
		});
		baocun = (TextView) findViewById(R.id.baocun);
		// 保证进入这个Acticity上半部分和下半部分都是最新的状态
		shang = new ArrayList<Image>();
		xia = new ArrayList<Image>();
		gridView1 = (MyGridView) findViewById(R.id.gridView1);
		gridView2 = (MyGridView) findViewById(R.id.gridView2);
		// 数据分配
		shang.clear();
		// addAll copies the elements rather than aliasing the static lists, so moving items here
		// cannot change IndexActivity's data before save.
		shang.addAll(IndexActivity.S_images);
		xia.clear();
		xia.addAll(IndexActivity.X_images);
		// Each adapter keeps a reference to the same list object as the field, so mutating shang
		// or xia and calling notifyDataSetChanged is enough to redraw.
		my1 = new My1(getApplicationContext(), shang);
		my2 = new My2(getApplicationContext(), xia);
		gridView1.setAdapter(my1);
		gridView2.setAdapter(my2);
		// 上半部分点击监听
		gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			// The item is added to the bottom list before it is removed, so position still points
			// at it; e.g. top [A,B,C], tap position 1 gives top [A,C] and bottom gains B at its
			// end.
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// 把选中的模块放到下半部分
				xia.add(shang.get(position));
				// 再从上半部分去除
				shang.remove(position);
				// 通知实体类列表发生改变
				my1.notifyDataSetChanged();
				// 通知实体类列表发生改变
				my2.notifyDataSetChanged();
			}
		});
		// 下半部分点击监听
		gridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			// Mirror of the top-grid handler: the tapped item is appended to the end of the top
			// list, which sets its saved order.
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// 把指定模块上移到上半部分,也就是选择模块里面
				shang.add(xia.get(position));
				// 下半部分去除当前模块
				xia.remove(position);
				// 通知实体类列表发生改变
				my1.notifyDataSetChanged();
				// 通知实体类列表发生改变
				my2.notifyDataSetChanged();
			}
		});
		// 保存按钮触摸监听
		baocun.setOnTouchListener(new View.OnTouchListener() {

			// Only gives pressed-colour feedback; returning false leaves the event unconsumed so
			// the click listener below still fires.
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundColor(Color.parseColor("#F18101"));
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundColor(Color.BLACK);
				}
				return false;
			}
		});
		// 保存按钮点击监听
		baocun.setOnClickListener(new View.OnClickListener() {

			// The static lists are cleared and refilled in place, so code holding references to
			// them sees the new contents, and this happens before the broadcast so receivers read
			// the updated order.
			@Override
			public void onClick(View v) {
				// 清空
				IndexActivity.S_images.clear();
				// 清空
				IndexActivity.X_images.clear();
				// 修改数据
				IndexActivity.S_images.addAll(shang);
				// 修改数据
				IndexActivity.X_images.addAll(xia);
				// 根据改变后的数据，发送广播，改变上半部分显示
				Intent intent = new Intent("改变模块");
				sendBroadcast(intent);
				// 进入S文件
				SharedPreferences sp = getSharedPreferences("560315_S",
						Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				// The count tells a reader how many indexed keys to read; ids are stored as
				// strings under the prefix plus index 0..size-1, e.g. ids 3 and 7 give a count of
				// 2 and keys ending 0 and 1 holding "3" and "7".
				editor.putInt("xuanzeSize", shang.size());
				// 保存数据
				for (int i = 0; i < shang.size(); i++) {
					editor.remove("560315_S" + i);
					editor.putString("560315_S" + i, shang.get(i).getId() + "");
				}
				// 提交
				editor.commit();
				// 进入X文件
				SharedPreferences sp2 = getSharedPreferences("560315_X",
						Context.MODE_PRIVATE);
				SharedPreferences.Editor editor2 = sp2.edit();
				// Same layout for the bottom list, with its count under "otherSize" in the second
				// preferences file.
				editor2.putInt("otherSize", xia.size());

				// 保存数据
				for (int i = 0; i < xia.size(); i++) {
					editor2.remove("560315_X" + i);
					editor2.putString("560315_X" + i, xia.get(i).getId() + "");
				}
				// 提交
				editor2.commit();
				System.out.println(IndexActivity.S_images.size());
				System.out.println(IndexActivity.X_images.size());
				System.out.println("数据写入成功");
				// 销毁当前Acticity
				finish();
			}
		});
	}

	/**
	 * Delegates unchanged, so the back key follows the default path and closes the screen without
	 * saving.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	// 选择菜单对应的列表实体类
	class My1 extends BaseAdapter {
		// 上半部分数据集合
		private List<Image> shang;
		// 填充器
		private LayoutInflater inflater;

		/**
		 * Holds the activity's list itself, not a copy; changes made by the click handlers show on
		 * the next notifyDataSetChanged.
		 */
		public My1(Context context, List<Image> shang) {
			this.shang = shang;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return shang.size();
		}

		@Override
		public Object getItem(int position) {
			return shang.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The id is the position, not the module id, so it changes whenever items move.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Recycled views are reused and only inflated when none is supplied.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item, null);
			}
			// Both image views are reset on every call because a recycled view may carry another
			// item's state.
			ImageView imageView1 = (ImageView) convertView
					.findViewById(R.id.imageView1);
			ImageView imageView2 = (ImageView) convertView
					.findViewById(R.id.imageView2);
			// 给模块配置图片
			imageView1.setBackgroundResource(shang.get(position).getImage());
			// 设置删除按钮可见
			imageView2.setVisibility(View.VISIBLE);
			return convertView;
		}
	}

	// 非选择菜单对应的列表实体类
	class My2 extends BaseAdapter {
		// 下半部分的集合
		private List<Image> xia;
		// 填充器
		private LayoutInflater inflater;

		public My2(Context context, List<Image> xia) {
			this.xia = xia;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return xia.size();
		}

		@Override
		public Object getItem(int position) {
			return xia.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Same recycling as My1; the second image view is hidden for every bottom-grid item.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item, null);
			}
			ImageView imageView1 = (ImageView) convertView
					.findViewById(R.id.imageView1);
			imageView1.setBackgroundResource(xia.get(position).getImage());
			ImageView imageView2 = (ImageView) convertView
					.findViewById(R.id.imageView2);
			// 设置删除按钮不可见
			imageView2.setVisibility(View.GONE);
			return convertView;
		}
	}
}
