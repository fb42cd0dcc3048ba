/*
 * Runtime exception whose message carries a trail of source locations, each appended as CRLF, tab,
 * "at: ", class name and line; its printStackTrace overrides print only that message.
 */
package com.mob.commons.support;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * 
 * 异常
 */
public class LocatedRuntimeException extends RuntimeException {

	public LocatedRuntimeException(String message, String clazz, int line) {
		super(message + "\r\n\tat: " + clazz + " (" + line + ")");
	}

	/**
	 * Re-wrapping keeps the earlier exception's cause and extends the trail: "x" at A, 3 and then
	 * at B, 7 gives "x\r\n\tat: A (3)\r\n\tat: B (7)".
	 */
	public LocatedRuntimeException(LocatedRuntimeException previousException,
			String clazz, int line) {
		super(previousException.getMessage() + "\r\n\tat: " + clazz + " (" + line + ")",
				previousException.getCause());
	}

	public LocatedRuntimeException(Throwable cause, String clazz, int line) {
		super(cause.getMessage() + "\r\n\tat: " + clazz + " (" + line + ")",
				cause);
	}
	
	@Override
	public void printStackTrace(PrintStream ps) {
		ps.println("Suba Runtime Error: " + getMessage());
	}

	@Override
	public void printStackTrace(PrintWriter pw) {
		pw.println("Suba Runtime Error: " + getMessage());
	}
}
