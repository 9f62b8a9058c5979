// 代替 ShareSDK 的 QQ 平台：只用到平台名
package cn.sharesdk.tencent.qq;

public class QQ {
	public static final String NAME = "QQ";
}
