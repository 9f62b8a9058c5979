/*
 * Builds a login URL by appending username and Password as UTF-8 URL-encoded parameters, starting
 * the query with "?".
 */
package com.brirelix.https.cmds;

public class Login_CMD {
	private String username;
	private String Password;
	private String url;

	public Login_CMD(String username, String Password, String url) {
		this.username = username;
		this.Password = Password;
		this.url = url;
	}

	public String getUrl() {
		String murl = "";
		try {
			// The raw fields are encoded here, so a null username or Password makes encode throw
			// and the method returns an empty string.
			murl = url + "?username=" + java.net.URLEncoder.encode(username, "UTF-8") + "&Password=" + java.net.URLEncoder.encode(Password, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return murl;
	}

}
