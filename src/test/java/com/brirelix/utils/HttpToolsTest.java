/*
 * Tests that HttpTools escapes URLs correctly and returns empty text when the server cannot be
 * reached.
 */
package com.brirelix.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HttpToolsTest {

	@Test
	public void encodesWhatAUrlCannotHoldAndKeepsEscapes() {
		// %2B stays as it is, a lone % becomes %25, a space becomes %20, and null is kept as plain
		// text.
		assertEquals("http://h/a?keys=%E5%94%90%E5%B1%B1%20x&b=%2B&c=null&d=100%25",
				HttpTools.encodeUrl("http://h/a?keys=唐山 x&b=%2B&c=null&d=100%"));
	}

	@Test
	public void answersEmptyTextWhenTheServerCannotBeReached() {
		// Nothing listens on local port 9, so the connection fails.
		assertEquals("", HttpTools.getData("http://127.0.0.1:9/MobileAPI/Login?username=a"));
		assertEquals("", HttpTools.postData("http://127.0.0.1:9/MobileAPI/SaveUser"));
	}
}
