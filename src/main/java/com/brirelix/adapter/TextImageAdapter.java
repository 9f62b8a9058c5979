/*
 * Backs a menu of labels with an array of string resource ids and turns a tap on a label into
 * navigation. getView shows each id's text in an app_item1 row, and onItemClick reads the same
 * array at the tapped position, so the array order decides both what each cell shows and where it
 * leads. Before starting the target screen, each branch writes the shared static titlt field on
 * IndexActivity or FindQiYeActivity and often raises a static isOne flag. Some branches also pass
 * a "page" number or a "weburl" extra with the intent.
 */
package com.brirelix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.ui.AllianceActivity;
import com.brirelix.ui.ExpresssListActivity;
import com.brirelix.ui.FindQiYeActivity;
import com.brirelix.ui.GivesListActivity;
import com.brirelix.ui.IndexAHzzysListctivity;
import com.brirelix.ui.IndexActivity;
import com.brirelix.ui.IndexClzysListActivity;
import com.brirelix.ui.IndexKdgsListActivity;
import com.brirelix.ui.LogisticsParkActivity;
import com.brirelix.ui.MdwdListMainActivity;
import com.brirelix.ui.MoneysListActivity;
import com.brirelix.ui.QyzpListActivity;
import com.brirelix.ui.RcqzListActivity;
import com.brirelix.ui.StatementsActivity;
import com.brirelix.ui.TCarsListActivity;
import com.brirelix.ui.TFaresListActivity;
import com.brirelix.ui.TGkwlListActivity;
import com.brirelix.ui.TGoodsListActivity;
import com.brirelix.ui.THousesListActivity;
import com.brirelix.ui.THydlListActivity;
import com.brirelix.ui.TLlwlListActivity;
import com.brirelix.ui.TLogisticsEquipmentsActivity;
import com.brirelix.ui.TLywlListActivity;
import com.brirelix.ui.TMatchsListActivity;
import com.brirelix.ui.TQtwlListActivity;
import com.brirelix.ui.TWaysListActivity;
import com.brirelix.ui.TYywlListActivity;
import com.brirelix.ui.WLBGActivity;
import com.brirelix.ui.WLDTActivity;
import com.brirelix.ui.WLGJActivity;
import com.brirelix.ui.WLXHActivity;
import com.brirelix.ui.WLZJActivity;
import com.brirelix.ui.WLZYActivity;

/**
 * Acts both as the adapter and as the item click listener, so the positions it receives in
 * onItemClick match the array it was built with.
 */
public class TextImageAdapter  extends BaseAdapter implements AdapterView.OnItemClickListener {
	/**
	 * Each entry is a string resource id, not text. It is both the label shown and the key matched
	 * in onItemClick, so a duplicated id shows twice and leads to the same screen.
	 */
	private int[] text;

    private Context mContext;

    /**
     * Public constant of 12. getCount does not consult it and returns the whole array length.
     */
    public static  final int APP_PAGE_SIZE = 12;
   /**
    * Page index given at construction and changeable through setPage. getView and onItemClick do
    * not read it.
    */
   private int page ; 
    
    public int getPage() {
	return page;
}

public void setPage(int page) {
	this.page = page;
}

	/**
	 * Keeps references to the caller's array and context. A null array makes getCount throw, and
	 * later changes to the array's contents appear once the view redraws.
	 */
	public TextImageAdapter(Context context, int[] text, int page) {
        mContext = context;  
        this.page = page;
        this.text = text;
    }

    @Override  
    public int getCount() {
    	 // One cell per resource id. With an empty array nothing is shown and onItemClick is never
    	 // reached.
    	 return text.length; 
    	
    }
      
    @Override  
    public Object getItem(int position) {
        // Returns the resource id boxed as an Integer, for example R.string.wuliuzhengce, not the
        // resolved text.
        return text[position];
    }
      
    @Override  
    public long getItemId(int position) {
        // Position doubles as the id, so ids stay stable only while the array order stays the
        // same.
        return position;
    }
    /**
     * Static, so every adapter instance shares it. onItemClick sets it to true for each
     * StatementsActivity branch and for the AllianceActivity branch, and nothing here sets it back
     * to false.
     */
    public static boolean isOne;
    @Override  
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are and only the text is rebound, so the app_item1
        // layout must contain textView1.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.app_item1, parent, false);
        }
               
        TextView appname = (TextView) convertView.findViewById(R.id.textView1);
        appname.setText(text[position]);
        return convertView;  
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		// Matches on the id stored at the tapped position. In every branch, titlt is assigned
		// before startActivity, so the value is already in place when the target activity is
		// created.
		switch (text[position]) {
		// The kuaidigongsi, cheliangziyuan, huozhuziyuan, huoyundaili, qitawuliu, yiyaowuliu,
		// gangkouwuliu and lenglianwuliu cases write both titlt and isOne on FindQiYeActivity
		// rather than on IndexActivity.
		case R.string.kuaidigongsi://快递公司
			FindQiYeActivity.titlt = "快递公司";
			FindQiYeActivity.isOne  =true;
			Intent intentw = new Intent(mContext,IndexKdgsListActivity.class);
			mContext.startActivity(intentw);
			break;
		case R.string.wuliuyuanqu://物流园区
			IndexActivity.titlt = "物流园区";
			IndexActivity.isOne = true ; 
			Intent intentp = new Intent(mContext,
					LogisticsParkActivity.class);
			mContext.startActivity(intentp);
			break;
		case R.string.peihuozhandian://配货站点
			IndexActivity.titlt = "配货站点";
			IndexActivity.isOne=true ; 
			Intent intentg = new Intent(mContext,TMatchsListActivity.class);
			mContext.startActivity(intentg);
			break;
		case R.string.peisongzhongxin://配送中心
			IndexActivity.titlt = "配送中心";
			IndexActivity.isOne = true ; 
			Intent intentm = new Intent(mContext,GivesListActivity.class);
			mContext.startActivity(intentm);
			break;
		case R.string.cheliangziyuan://车辆资源
			FindQiYeActivity.titlt = "车辆资源";
			FindQiYeActivity.isOne =true   ; 
			Intent intentr = new Intent(mContext,
					IndexClzysListActivity.class);
			mContext.startActivity(intentr);
			break;
		case R.string.moduanwangdian://末端网点
			IndexActivity.titlt = "末端网点";
			IndexActivity.isOne=true ; 
			Intent intente = new Intent(mContext,MdwdListMainActivity.class);
			mContext.startActivity(intente);
			break;
		case R.string.kuaidiwangdian://快递网点
			IndexActivity.titlt = "快递网点";
			IndexActivity.isOne=true ; 
			Intent intentz = new Intent(mContext,ExpresssListActivity.class);
			mContext.startActivity(intentz);
			break;
		case R.string.zuixinhuoyuan://最新货源
			IndexActivity.titlt = "最新货源";
			IndexActivity.isOne=true ; 
			Intent intentzxhy = new Intent(mContext,TGoodsListActivity.class);
			mContext.startActivity(intentzxhy);
			break;
		case R.string.wuliuzhishu://物流指数
			IndexActivity.titlt = "物流指数";
			IndexActivity.isOne=true ; 
			Intent intentmm = new Intent(mContext,TFaresListActivity.class);
			mContext.startActivity(intentmm);
			break;
		case R.string.huozhuziyuan://货主资源
			FindQiYeActivity.titlt = "货主资源";
			FindQiYeActivity.isOne=true ; 
			Intent intentc = new Intent(mContext,IndexAHzzysListctivity.class);
			mContext.startActivity(intentc);
			break;
		case R.string.huoyundaili://货运代理
			FindQiYeActivity.titlt = "货运代理";
			FindQiYeActivity.isOne=true ; 
			Intent intenthy = new Intent(mContext,THydlListActivity.class);
			mContext.startActivity(intenthy);
			break;
		// This branch, like wuliubaogao, wuliurencai, wuliuzhuanjia, wuliuzhaopin, wuliuditu,
		// wuliutongji, wuliugongju and wuliuxiehui, sets only the title. Every isOne flag keeps
		// the value left by an earlier tap.
		case R.string.wuliuzhuanye://物流专业
			IndexActivity.titlt = "物流专业";
			Intent intenzy = new Intent(mContext,WLZYActivity.class);
			mContext.startActivity(intenzy);
			break;
		case R.string.wuliujinrong://物流金融
			IndexActivity.titlt = "物流金融";
			IndexActivity.isOne=true ; 
			Intent intentrr = new Intent(mContext,MoneysListActivity.class);
			mContext.startActivity(intentrr);
			break;
		case R.string.wuliushebei://物流设备
			IndexActivity.titlt = "物流设备";
			IndexActivity.isOne=true ; 
			Intent intenth = new Intent(mContext,TLogisticsEquipmentsActivity.class);
			mContext.startActivity(intenth);
			break;
		case R.string.wuliubaogao://物流报告
			IndexActivity.titlt = "物流报告";
			Intent intenbg = new Intent(mContext,WLBGActivity.class);
			mContext.startActivity(intenbg);
			break;
		case R.string.wuliurencai://物流人才
			IndexActivity.titlt = "物流人才";
			Intent intentf = new Intent(mContext,RcqzListActivity.class);
			mContext.startActivity(intentf);
			break;
		case R.string.wuliuzhuanjia://物流专家
			IndexActivity.titlt = "物流专家";
			Intent intenwuliuzhuanjia = new Intent(mContext,WLZJActivity.class);
			mContext.startActivity(intenwuliuzhuanjia);
			break;
		case R.string.wuliuxinxihua://物流信息化
			IndexActivity.titlt = "物流信息化";
			isOne = true ;
			// StatementsActivity serves several menu entries, and the "page" extra tells them
			// apart: 0 wuliuzhengce, 1 tongzhigonggao, 2 wuliuzixun, 3 this entry, 4
			// wuliuzidonghua, 5 wuliuxinjishu, 6 wuliuhuiyi, 7 chenggonganli, 8 benwangdongtai.
			Intent intentd = new Intent(mContext,StatementsActivity.class).putExtra("page", 3);
			mContext.startActivity(intentd);
			break;
		case R.string.wuliuzhengce://物流政策
			IndexActivity.titlt = "物流政策";
			isOne=true ; 
			Intent intentt = new Intent(mContext,StatementsActivity.class).putExtra("page", 0);
			mContext.startActivity(intentt);
			break;
		case R.string.tongzhigonggao://通知公告
			IndexActivity.titlt = "通知公告";
			isOne =true ; 
			Intent intents = new Intent(mContext,StatementsActivity.class).putExtra("page", 1);
			mContext.startActivity(intents);
			break;
		case R.string.qitawuliu://其他物流
			FindQiYeActivity.titlt = "其他物流";
			FindQiYeActivity.isOne =true ; 
			Intent intentqt = new Intent(mContext,TQtwlListActivity.class);
			mContext.startActivity(intentqt);
			break;
		case R.string.wuliuzhaopin://物流招聘
			IndexActivity.titlt = "物流招聘";
			Intent intentsq= new Intent(mContext,QyzpListActivity.class);
			mContext.startActivity(intentsq);
			break;
		case R.string.yiyaowuliu://医药物流
			FindQiYeActivity.titlt = "医药物流";
			FindQiYeActivity.isOne=true ; 
			Intent intentyy= new Intent(mContext,TYywlListActivity.class);
			mContext.startActivity(intentyy);
			break;
		case R.string.zuixincheyuan://最新车源
			IndexActivity.titlt = "最新车源";
			IndexActivity.isOne=true ; 
			Intent intentcy= new Intent(mContext,TCarsListActivity.class);
			mContext.startActivity(intentcy);
			break;
		case R.string.wuliuditu://物流地图
			IndexActivity.titlt = "物流地图";
			Intent intentdt= new Intent(mContext,WLDTActivity.class);
			// WLDTActivity is reused for wuliuditu and wuliutongji, and only the "weburl" extra
			// differs between the two.
			intentdt.putExtra("weburl", "http://www.logistics-portal.example/phone/maps");
			mContext.startActivity(intentdt);
			break;
		case R.string.wuliuzidonghua://物流自动化
			IndexActivity.titlt = "物流自动化";
			isOne =true ; 
			Intent intentsw= new Intent(mContext,StatementsActivity.class).putExtra("page", 4);
			mContext.startActivity(intentsw);
			break;
		case R.string.wuliutongji://物流统计
			IndexActivity.titlt = "物流统计";
			Intent intentj = new Intent(mContext,WLDTActivity.class);
			intentj.putExtra("weburl", "http://www.logistics-portal.example/Phone/CollectViewList");
			mContext.startActivity(intentj);
			break;
		case R.string.benwangdongtai://本网动态
			IndexActivity.titlt = "本网动态";
			isOne=true ; 
			Intent intentsr = new Intent(mContext,StatementsActivity.class).putExtra("page", 8);
			mContext.startActivity(intentsr);
			break;
		case R.string.wuliulianmeng://物流联盟
			IndexActivity.titlt = "物流联盟";
			isOne=true;
			// Sets this class's own static isOne, not IndexActivity's, and passes no extras.
			Intent intentst = new Intent(mContext, AllianceActivity.class);
			mContext.startActivity(intentst);
			break;
		case R.string.cangkuziyuan://仓储资源
			IndexActivity.titlt = "仓储资源";
			IndexActivity.isOne=true ; 
			Intent intent = new Intent(mContext,THousesListActivity.class);
			mContext.startActivity(intent);
			break;
		case R.string.wuliugongju://物流工具
			IndexActivity.titlt = "物流工具";
			Intent intengj= new Intent(mContext,WLGJActivity.class);
			mContext.startActivity(intengj);
			break;
		case R.string.wuliuxiehui://物流协会
			IndexActivity.titlt = "物流协会";
			Intent intentwlxh= new Intent(mContext,WLXHActivity.class);
			mContext.startActivity(intentwlxh);
			break;
		case R.string.chenggonganli://成功案例
			IndexActivity.titlt = "成功案例";
			isOne=true ; 
			Intent intentsi = new Intent(mContext,StatementsActivity.class).putExtra("page", 7);
			mContext.startActivity(intentsi);
			break;
		case R.string.wuliuzixun://物流资讯
			IndexActivity.titlt = "物流资讯";
			isOne =true ; 
			Intent intentse = new Intent(mContext,StatementsActivity.class).putExtra("page", 2);
			mContext.startActivity(intentse);
			break;
		case R.string.wuliuhuiyi://物流会议
			IndexActivity.titlt = "物流会议";
			isOne =true; 
			Intent intentsu = new Intent(mContext,StatementsActivity.class).putExtra("page", 6);
			mContext.startActivity(intentsu);
			break;

		case R.string.wuliuxinjishu://物流新技术
			IndexActivity.titlt = "物流新技术";
			isOne =true ; 
			Intent intentsy = new Intent(mContext,StatementsActivity.class).putExtra("page", 5);
			mContext.startActivity(intentsy);
			break;
		case R.string.gangkouwuliu://港口物流
			FindQiYeActivity.titlt = "港口物流";
			FindQiYeActivity.isOne=true ; 
			Intent intentgk = new Intent(mContext,
					TGkwlListActivity.class);
			mContext.startActivity(intentgk);
			break;
		case R.string.lenglianwuliu://冷链物流
			FindQiYeActivity.titlt = "冷链物流";
			FindQiYeActivity.isOne=true ;
			Intent intentll = new Intent(mContext,
					TLlwlListActivity.class);
			mContext.startActivity(intentll);
			break;
		// Writes the title on IndexActivity but the flag on FindQiYeActivity, so
		// IndexActivity.isOne keeps whatever value it already had.
		case R.string.luyunwuliu://陆运物流
			IndexActivity.titlt = "陆运物流";
			FindQiYeActivity.isOne=true ;
			Intent intently = new Intent(mContext,
					TLywlListActivity.class);
			mContext.startActivity(intently);
			break;
		case R.string.wuliuzhuanxian://物流专线
			IndexActivity.titlt = "物流专线";
			IndexActivity.isOne=true ;
			Intent intentzx2 = new Intent(mContext,TWaysListActivity.class);
			mContext.startActivity(intentzx2);
			break;
		// Any id without a case, including a label added to the array without a matching branch,
		// is ignored on tap.
		default:
			break;
		}
		
	}

}
