/*
 * Holds a save call's result: a success flag and a message, read and written through plain
 * accessors.
 */
package com.brirelix.entity;

/**
 * 保存结果：{"State":true,"Message":"…"}
 */
public class MessageType {
	private boolean State;
	private String Message;

	public boolean getState() {
		return State;
	}

	public void setState(boolean state) {
		State = state;
	}

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		Message = message;
	}
}
