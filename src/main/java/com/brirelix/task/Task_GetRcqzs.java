/*
 * Fetches Rcqzs records with Gson from a URL read through NearbyActivity3.getHttpData. A progress
 * dialog is shown while the network is up, and message 2 goes to the handler when the result is
 * non-null. Any exception in download or parse is printed and the list keeps its previous value,
 * which starts empty, so a failure still reports ready with no data. getData posts a paged form
 * request (page plus a fixed page size of 10) to its own fixed endpoint. It returns the response
 * body on HTTP 200 and null otherwise; doInBackground does not call it.
 */
package com.brirelix.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brirelix.BaseApplication;
import com.brirelix.entity.Rcqzs;
import com.brirelix.ui.NearbyActivity3;
import com.brirelix.utils.NetworkUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class Task_GetRcqzs  extends AsyncTask<String, String, List<Rcqzs>> {
	private List<Rcqzs> rcqzs = new ArrayList<Rcqzs>();

	private final int MSG_Data_READY = 2; // 数据已经读取成功
	private String url;
	private int message_code = 2;
	private int position = 3;
	private ProgressDialog dialog;
	private Handler mHandler;
	private Context mContext;

	public Task_GetRcqzs(Handler handler, Context context, String url) {
		this.mHandler = handler;
		this.mContext = context;
		this.url = url;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
	        Toast.makeText(BaseApplication.getContext(), "网络连接不可用", Toast.LENGTH_SHORT).show();
	    }else{
			// 显示进度条
			if(dialog==null){
				dialog = new ProgressDialog(mContext);
				dialog.setMessage("加载中...");
				dialog.setCancelable(true);
			}
			dialog.show();
	    }
	}

	@Override
	protected List<Rcqzs> doInBackground(String... arg0) {
		// The no-network case is the path that returns null and so sends no message.
		if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
	        return null;
	    }
		try {
			System.out.println("异步"+url);
			String result = NearbyActivity3.getHttpData(url);
			// A null from Gson sets rcqzs to null, which suppresses the ready message and makes
			// getRcqzData return null.
			this.rcqzs = parseUserFromJson(result);
			System.out.println(result);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return rcqzs;
	}

	// onPostExecute()中的result就是return回来的值
	@Override
	protected void onPostExecute(List<Rcqzs> rczps) {
		// The parameter is the value doInBackground returned, not the rcqzs field, though they
		// normally refer to the same list.
		super.onPostExecute(rczps);
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		if (rczps != null) {
			mHandler.sendEmptyMessage(MSG_Data_READY);
		}
	}

	public List<Rcqzs> getRcqzData() {
		return rcqzs;
	}

	/**
	 * 将json格式的字符串解析成Rcqzs对象的集合
	 *
	 * @param jsonData
	 */
	public List<Rcqzs> parseUserFromJson(String jsonData) {
		// The anonymous TypeToken subclass preserves the List<Rcqzs> element type, so Gson creates
		// Rcqzs objects.
		Type listType = new TypeToken<List<Rcqzs>>() {
		}.getType();

		Gson gson = new Gson();
		List<Rcqzs> users = gson.fromJson(jsonData, listType);

		return users;
	}

	/**
	 * Runs a blocking request, so it must be called off the main thread, for example from
	 * doInBackground.
	 */
	public String getData(String page) {

		String result = null;
		// This fixed endpoint is separate from the url field given to the constructor.
		String url = "http://www.app.example/MobileAPI/Hrm_ResumeList";
		HttpPost httpRequest = new HttpPost(url);
		// 使用NameValuePair来保存要传递的Post参数
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// 添加要传递的参数
		params.add(new BasicNameValuePair("page", page));
		// Page size is fixed at 10 records; the caller supplies only the page number as a string,
		// for example "1".
		params.add(new BasicNameValuePair("pageSize","10"));

		try {
			// 添加请求参数到请求对象
			httpRequest.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			// 发送请求并等待响应
			HttpResponse httpResponse = new DefaultHttpClient()
					.execute(httpRequest);
			// 若状态码为200 ok
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				// 读取响应内容
				result = EntityUtils.toString(httpResponse.getEntity());
				// Any status other than 200 skips this and falls through to return null.
				return result;
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reaches here with null after a non-200 status or any caught exception.
		return result;
	}
}
