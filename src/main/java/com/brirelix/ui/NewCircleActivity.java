/*
 * Shows the logged-in user's saved contacts as a list grouped by the first letter of each name's
 * pinyin, with a side letter bar for jumping. initData starts Task_Sort with mHandler. Message 0
 * then reads task_sort's results, rebuilds them as new Contact objects through filledData, sorts
 * them with pinyinComparator and binds a ContactAdapter. A long press asks for confirmation and
 * starts Task_Delete with the same handler, and message 1 reruns initData so the list is fetched
 * again. SourceDateList is shared by the handler, the click listeners and filterData.
 */
package com.brirelix.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.adapter.ContactAdapter;
import com.brirelix.entity.Contact;
import com.brirelix.entity.God;
import com.brirelix.entity.SideBar;
import com.brirelix.task.Task_Delete;
import com.brirelix.task.Task_Sort;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.utils.CharacterParser;
import com.brirelix.utils.PinyinComparator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NewCircleActivity extends BaseActivity implements View.OnClickListener {

	private Button backBtn;
	private ListView sortListView;

	private SideBar sideBar;
	private TextView dialog;
	private ContactAdapter adapter;
	private ContactAdapter mAdapter;
	private TextView editText;

	/**
	 * 汉字转换成拼音的类
	 */
	private CharacterParser characterParser;
	/**
	 * Sorted list behind the adapter; it is null until the first message 0 is handled, and every
	 * initData call resets it to null.
	 */
	private List<Contact> SourceDateList;
	private Task_Delete task_delete;
	private Task_Sort task_sort;
	private List<God> dataListFavorite;
	/**
	 * Never advanced, so only page 1 is requested, holding up to 1000 entries.
	 */
	private int page = 1;
	private String mUrl;

	/**
	 * 根据拼音来排列ListView里面的数据类
	 */
	private PinyinComparator pinyinComparator;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listview_sort_main);
		
		initView();
		initData();

	}
	
	private void initData() {
		// Clearing the list makes the next message 0 take the rebuild branch, which creates a
		// fresh adapter instead of refilling the old one.
		SourceDateList = null;
		// Collection-list request for the current user with page size 1000 and save type 1;
		// LoginActivity.userInfo must already be set when this runs.
		mUrl = "http://www.logistics-portal.example/MobileAPI/User_CollectionList?&" + "userId="
				+ LoginActivity.userInfo.getIdentifier() + "&pagesize=" + 1000 + "&page=" + page + "&savetype=" + 1;
		task_sort = new Task_Sort(this, mHandler, mUrl);
		task_sort.execute();
	}


	@Override
	public void initView() {
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new PinyinComparator();
		sideBar = (SideBar) findViewById(R.id.sidrbar);
		dialog = (TextView) findViewById(R.id.dialog);
		backBtn = (Button) findViewById(R.id.head_left);
		backBtn.setOnClickListener(this);
		sideBar.setTextView(dialog);

		// 设置右侧触摸监听
		sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

			@Override
			public void onTouchingLetterChanged(String s) {
				// The bar can be touched before the first result arrives, when no adapter exists
				// yet.
				if (adapter == null) {
					return;
				}
				// 该字母首次出现的位置
				int position = adapter.getPositionForSection(s.charAt(0));
				// getPositionForSection gives -1 when no entry has that letter, and the list then
				// stays where it is.
				if (position != -1) {
					sortListView.setSelection(position);
				}

			}
		});

		sortListView = (ListView) findViewById(R.id.country_lvcountry);
		sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				Bundle bundle = new Bundle();
				// The row position indexes SourceDateList directly, the same list the adapter was
				// built from.
				bundle.putSerializable("go", (Serializable) SourceDateList.get(position));
				openActivity(CircleInsidepagesActivity.class, bundle);
			}
		});
		
		sortListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The long-pressed contact is read from the adapter and handed to the delete
				// confirmation.
				Contact contact = (Contact) adapter.getItem(position);
				showNormalDia(contact);
				// Returning true consumes the long press, so the normal item click does not fire
				// as well.
				return true;
			}
		});
	}
	
	/**
	 * Created on the main thread, so both messages are handled there. Message 0 reads the list
	 * held by task_sort, and message 1 reloads everything through initData.
	 */
	public Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {

			case 0:
				// A load started by initData always takes this branch. The else branch refills the
				// existing list in place and asks the existing adapter to redraw.
				if (SourceDateList == null) {
					String[] names;
					String[] companys;
					String[] ids;
					String[] mobilePhones;
					String[] telephones;
					int[] logisticsType;
					String[] addresses;
					List<Contact> allMessage = task_sort.getDataList();

					names = new String[allMessage.size()];
					companys = new String[allMessage.size()];
					ids = new String[allMessage.size()];
					mobilePhones = new String[allMessage.size()];
					telephones = new String[allMessage.size()];
					logisticsType = new int[allMessage.size()];
					addresses = new String[allMessage.size()];
					// The parallel arrays share index i, so entry i of each array describes the
					// same contact when filledData rebuilds it.
					for (int i = 0; i < allMessage.size(); i++) {

						// A null or empty company is replaced by placeholder text, so a row never
						// shows a blank company.
						if (allMessage.get(i).getCompany() != null && !allMessage.get(i).getCompany().equals("")) {
							companys[i] = allMessage.get(i).getCompany();
						} else {
							companys[i] = "暂无信息";
						}
						names[i] = allMessage.get(i).getCompellation();
						ids[i] = allMessage.get(i).getIdentifier();
						// Commas between several numbers become spaces, for example "a,b" becomes
						// "a b". Both phone getters must return non-null values here.
						mobilePhones[i] = allMessage.get(i).getMobilePhone().replaceAll(",", " ");
						telephones[i] = allMessage.get(i).getTelephone().replaceAll(",", " ");
						logisticsType[i] = allMessage.get(i).getLogisticsType();
						addresses[i] = allMessage.get(i).getAddress();
						System.out.println("-------------" + names[i] + mobilePhones[i] + "--------" + ids[i]);

					}

					SourceDateList = filledData(names, companys, ids, mobilePhones, telephones, logisticsType,
							addresses);

					// 根据a-z进行排序源数据
					Collections.sort(SourceDateList, pinyinComparator);
					adapter = new ContactAdapter(NewCircleActivity.this, SourceDateList);
					sortListView.setAdapter(adapter);

				} else {
					SourceDateList.clear();
					SourceDateList.addAll(task_sort.getDataList());
					adapter.notifyDataSetChanged();
				}

				break;
			case 1:

				// Reloads the whole collection; initData resets SourceDateList, so the adapter is
				// rebuilt.
				initData();
				break;

			default:
				break;
			}

		}
	};
	
	/**
	 * 提示对话框
	 * @param contact 要删除的联系人
	 */
	private void showNormalDia(final Contact contact) {  
        AlertDialog.Builder normalDia = new AlertDialog.Builder(this);  
        normalDia.setTitle("提示");  
        normalDia.setMessage("确认删除'" + contact.getCompellation() + "'吗？");  
        normalDia.setPositiveButton("确定",  
                new DialogInterface.OnClickListener() {  
            public void onClick(DialogInterface dialog, int which) {  
            	// Delete request for the chosen contact's identifier with TheState 2. Task_Delete
            	// receives mHandler so it can report back.
            	mUrl = "http://www.logistics-portal.example/MobileAPI/User_CollectionDelete?userId=" + 					LoginActivity.userInfo.getIdentifier() + "&TheState=2&Identifier=" +contact.getIdentifier();
            	System.out.println(mUrl + "-----------------");
                task_delete = new Task_Delete(NewCircleActivity.this, mHandler,mUrl);
                task_delete.execute();
            }  
        });  
        // Cancel only closes the dialog.
        normalDia.setNegativeButton("取消", new DialogInterface.OnClickListener() {  
            public void onClick(DialogInterface dialog, int which) {  
            }  
        });  
        // 创建对话框并且显示出来  
        normalDia.create().show();  
    }

	/**
	 * 为ListView填充数据
	 */
	private List<Contact> filledData(String[] date, String[] companys,String[] ids, String[] mobilePhones,
			String[] telephones, int[] logisticsType, String[] addresses) {
		List<Contact> mSortList = new ArrayList<Contact>();
		String sortString;

		// Loops over the names array, so every other array must be at least as long.
		for (int i = 0; i < date.length; i++) {
			Contact sortModel = new Contact();
			sortModel.setCompellation(date[i]);
			sortModel.setCompany(companys[i]);
			sortModel.setIdentifier(ids[i]);
			sortModel.setMobilePhone(mobilePhones[i]);
			sortModel.setTelephone(telephones[i]);
			sortModel.setLogisticsType(logisticsType[i]);
			sortModel.setAddress(addresses[i]);

			// 汉字转换成拼音
			String pinyin = characterParser.getSelling(date[i]);
			// Only the first pinyin character decides the group: "zhang" gives "Z", while "3abc"
			// gives "3", which fails the A to Z test and falls under "#". The pinyin must be
			// non-empty for substring(0, 1).
			sortString = pinyin.substring(0, 1).toUpperCase();

			// 正则表达式，判断首字母是否是英文字母
			if (sortString.matches("[A-Z]")) {

				sortModel.setSortLetters(sortString.toUpperCase());
			} else {

				sortModel.setSortLetters("#");
			}

			mSortList.add(sortModel);
		}

		return mSortList;

	}

	/**
	 * 根据输入框中的值来过滤数据并更新ListView
	 * 
	 * @param filterStr
	 */
	private void filterData(String filterStr) {
		List<Contact> filterDateList = new ArrayList<Contact>();

		// An empty filter reuses SourceDateList itself, so the sort below reorders the source list
		// directly.
		if (TextUtils.isEmpty(filterStr)) {
			filterDateList = SourceDateList;
		} else {
			filterDateList.clear();
			for (Contact sortModel : SourceDateList) {
				String name = sortModel.getCompellation();
				// A contact matches when the filter appears anywhere in the name, or when the
				// name's pinyin starts with it; for example, "zh" matches a name whose pinyin is
				// "zhang".
				if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
					filterDateList.add(sortModel);
				}
			}
		}

		// 根据a-z进行排序
		Collections.sort(filterDateList, pinyinComparator);
		adapter.updateListView(filterDateList);
	}

	/**
	 * Views are looked up in initView instead.
	 */
	@Override
	protected void findViewById() {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The back button in the header closes this screen.
		case R.id.head_left:
			finish();
			break;

		default:
			break;
		}

	}




}
