package com.quickblox;

import java.util.HashMap;

/**
 * Stand-in for the QuickBlox server and its Android SDK, which no reachable registry serves: it
 * keeps, in this process, one user id per login and the login that is signed in.
 */
public class QBServer {
	private static final HashMap<String, Integer> users = new HashMap<String, Integer>();
	private static String session;

	/**
	 * Answers the user id of the login, a new one of at least five digits the first time.
	 */
	public static synchronized int signIn(String login) {
		Integer id = users.get(login);
		if (id == null) {
			id = 10000 + users.size();
			users.put(login, id);
		}
		session = login;
		return id;
	}

	public static synchronized void signOut() {
		session = null;
	}
}
