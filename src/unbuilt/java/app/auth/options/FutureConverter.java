/*
 * Wraps a completer-style callback in a ResultFuture. The resolver receives a holder linked both
 * ways to the new future, and a non-null return value replaces the holder's first field, which
 * starts as the resolver's class. If the resolver throws, the future fails instead.
 */
package app.auth.options;

import androidx.concurrent.futures.k_2;
import androidx.concurrent.futures.l_2;
import androidx.concurrent.futures.m_2;
import androidx.concurrent.futures.o_2;

import app.coroutines.ResultFuture;

public abstract class FutureConverter {
	public static ResultFuture fromCompleter(l_2 resolver) {
		k_2 state = new k_2();
		o_2 tag = new o_2();
		state.c = tag;
		ResultFuture future = new ResultFuture(state);
		// The back-link is set before attachCompleter runs, so the resolver can reach the future
		// through the holder from its first call.
		state.b = future;
		state.a = resolver.getClass();
		try {
			Object res = resolver.attachCompleter(state);
			if (res != null) {
				state.a = res;
			}
		} catch (Exception e) {
			((m_2) future.setter).setException(e);
		}
		return future;
	}
}
