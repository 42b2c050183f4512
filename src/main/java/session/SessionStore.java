package session;

import java.util.Hashtable;

import error.SessionException;

/**
 * Holds the session table.
 */
public class SessionStore {
	/**
	 * Null until initTable is called. Each call replaces the table with an empty one.
	 */
	public Hashtable table;

	/**
	 * Initializes the session table.
	 *
	 * @throws SessionException on a session error
	 */
	public void initTable() throws SessionException {
		table = new Hashtable<>();
	}
}
