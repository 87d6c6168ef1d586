/*
 * Bundles many unrelated callbacks into one class, chosen by the kind set at construction. They
 * cover a work-database preference store, card padding, a constraint anchor writer, action-mode
 * wrapping, action-session bookkeeping, transport backend lookup, string resource lookup and
 * remote service calls. Each constructor fixes kind and fills the untyped owner and payload slots.
 * Each method casts those slots to the types its own behaviour needs, so it works only on an
 * instance built by the matching constructor. Among the methods only accept reads kind. The
 * action-path methods share findActiveBinding to reach the session tied to payload.
 */
package app.auth.options;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.cardview.widget.CardView;
import androidx.work.impl.WorkDatabase;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.actions.ActionController;
import app.actions.ActionSession;
import app.actions.ApplyAction;
import app.actions.ApplyResult;

import app.modules.InstallException;
import app.modules.InstallStatusUtils;
import app.modules.NoOpIntCallback;
import app.modules.SessionManager;
import app.modules.SessionState;

import app.registry.TaskRegistry;

import app.views.ViewAccessibilityCompat;
import app.views.ViewPropertyAnimatorCompat;

import app.notify.NotificationSet;
import app.notify.NotificationSets;

import composeUi.ComposeResult;

import app.util.Preconditions;

import app.data.DbUtil;
import app.data.ModuleKeys;

import app.setup.ThreadGuard;

import app.db.SqlQuery;

import app.anim.ProgressAnimation;

import app.json.JsonArrayBuilder;
import app.json.JsonBuilder;
import app.json.JsonNumber;
import app.json.JsonTarget;
import app.json.JsonValue;

import app.screens.RecomposeScopeHolder;

import app.sessions.SessionKey;

import app.moduleinstall.ModuleInstallClient;
import app.moduleinstall.ModuleInstallCallbackStub;
import app.moduleinstall.ModuleInstallGmsClient;
import app.moduleinstall.ModuleInstallRequest;
import app.moduleinstall.ModuleInstallServiceProxy;

import app.codec.ModuleInstallCodec;

import app.messaging.MessagingBackend;
import app.messaging.MessagingClient;
import app.messaging.MessagingStub;
import app.messaging.MessagingConstants;
import app.messaging.callback.MessageCallbackStub;
import app.messaging.data.MessageData;

import app.connection.ConnectionOptions;
import app.connection.ConnectionRequest;

import app.tasks.TaskBridge;

import app.constraints.ConstraintVerticalAnchor;

import app.host.Host;

import app.adapters.ProviderAdapter;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;

import app.ui.ActionBarDelegate;
import app.ui.ActionSupportCallback;
import app.ui.mode.ActionMode;
import app.ui.mode.ActionModeCallback;

import app.remote.PendingConsumer;

public final class TaggedHandler implements ApplyAction, NoOpIntCallback, OnCompleteListener, ActionModeCallback, PendingConsumer {
	/**
	 * The meaning of owner and payload depends entirely on which constructor built the instance;
	 * methods cast them without checks.
	 */
	public Object owner;
	public Object payload;
	// Selects which of the behaviours this instance serves.
	public final int kind;

	public TaggedHandler(int kind) {
		this.kind = kind;
	}

	// Default-argument bridge: bit 2 of mask selects the default margin.
	public static void setAnchorWithDefaults(TaggedHandler handler, ConstraintVerticalAnchor anchor, float margin, int mask) {
		// When bit 2 of mask is set, the margin argument is ignored and 0 is used, while the gone
		// margin is always 0. For example, margin 8 with mask 2 writes 0, and with mask 0 writes
		// 8.
		float y = (mask & 2) != 0 ? 0 : margin;
		handler.setAnchorPosition(anchor, y, 0);
	}

	/**
	 * Mode 16 keeps the raw context and leaves payload null. Any other mode stores the context's
	 * Resources as owner and, as payload, the package name of a fixed resource id;
	 * getStringResource later uses that name to resolve string identifiers.
	 */
	public TaggedHandler(Context context, int mode) {
		kind = mode;
		switch (mode) {
			case 16:
				this.payload = null;
				this.owner = context;
				return;
			default:
			{
				Preconditions.checkNotNull(context);
				Resources resources = context.getResources();
				this.owner = resources;
				this.payload = resources.getResourcePackageName(2131755201);
				return;
			}
		}
	}

	/**
	 * Kind 10 keeps the source as payload and wraps it in a ProviderAdapter as owner.
	 */
	public TaggedHandler(SourceProvider source) {
		kind = 10;
		this.payload = source;
		this.owner = new ProviderAdapter(source);
	}

	public TaggedHandler(Host host) {
		kind = 15;
		this.payload = new RecomposeScopeHolder(0);
		this.owner = host;
		// ThreadGuard.check runs only after both slots are assigned.
		ThreadGuard.check();
	}

	public TaggedHandler(int kind, Object owner, Object payload) {
		this.kind = kind;
		this.owner = owner;
		this.payload = payload;
	}

	/**
	 * Payload comes first in this parameter list, the reverse of the three-argument constructor,
	 * so callers must not swap the two.
	 */
	public TaggedHandler(Object payload, Object owner, boolean flag, int kind) {
		this.kind = kind;
		this.payload = payload;
		this.owner = owner;
	}

	/**
	 * Kind 0 pairs the database with a PreferenceDao over that same database. insertEntity uses
	 * both slots; getLongPreference queries through owner only.
	 */
	public TaggedHandler(WorkDatabase database) {
		kind = 0;
		this.owner = database;
		this.payload = new PreferenceDao(database);
	}

	/**
	 * Kind 7 stores the target and the anchor name used as the key by setAnchorPosition. Index 0
	 * gives "top" and 1 gives "bottom"; any other index logs an error and keeps "top".
	 */
	public TaggedHandler(int index, JsonTarget target) {
		kind = 7;
		this.owner = target;
		String name = "top";
		if (index != 0) {
			if (index != 1) {
				Log.e("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index");
			} else {
				name = "bottom";
			}
		}
		this.payload = name;
	}

	/**
	 * Kind 1 leaves owner null, because only setCardPadding uses this instance and it reads
	 * payload alone.
	 */
	public TaggedHandler(CardView cardView) {
		kind = 1;
		this.payload = cardView;
	}

	/**
	 * Returns a boxed Boolean. It is true when the bundle has no session id or the manager does
	 * not know the session, and false when the known session's status is 6. Otherwise it is true
	 * exactly when moving from the stored status to the bundle's reported status is not an allowed
	 * transition.
	 */
	@Override
	public final Object isSessionPending() {
		SessionManager manager = (SessionManager) owner;
		Bundle payload = (Bundle) this.payload;
		// Bundle.getInt returns 0 for a missing key, so an absent session id takes the same
		// early-true path as an explicit 0.
		int sessionId = payload.getInt("session_id");
		if (sessionId == 0) {
			return true;
		}
		HashMap sessions = manager.sessions;
		Integer key = sessionId;
		if (!sessions.containsKey(key)) {
			return (boolean) true;
		}
		SessionState state = (SessionState) manager.sessions.get(key);
		if (state.progress.status == 6) {
			return false;
		}
		// A null or empty pack list is rejected with InstallException, since the status key is
		// built from a pack name.
		List<String> packNames = payload.getStringArrayList("pack_names");
		if (packNames == null || packNames.isEmpty()) {
			throw new InstallException("Session without pack received.");
		}
		// Only the first pack's status is consulted, read from the key ModuleKeys builds from
		// "status" and that pack name.
		String str = packNames.get(0);
		String key2 = ModuleKeys.format("status", str);
		int status = payload.getInt(key2);
		boolean complete = InstallStatusUtils.isTransitionAllowed(state.progress.status, status);
		return !complete;
	}

	@Override
	public final void accept(Object target, Object completion) {
		// Kind 9 issues a messaging call; every other kind falls through to the module-install
		// call, so those kinds must be built with a client owner and a request payload.
		switch (kind) {
			case 9:
			{
				MessagingBackend backend = (MessagingBackend) owner;
				TaskBridge tb = (TaskBridge) completion;
				MessagingClient client = (MessagingClient) target;
				MessageCallbackStub callback = new MessageCallbackStub(backend, tb);
				MessagingStub stub = (MessagingStub) client.getService();
				ConnectionOptions opts = new ConnectionOptions(-1, -1, 0, true);
				ConnectionRequest req = new ConnectionRequest(opts, false);
				req.enabled = false;
				MessageData data = (MessageData) payload;
				// The parcel is written in a fixed order: interface token, callback binder, then
				// each parcelable preceded by 1 as its non-null marker. The remote side reads
				// fields positionally, so reordering these writes breaks the call; it is
				// dispatched with transaction code 2.
				Parcel parcel0 = Parcel.obtain();
				parcel0.writeInterfaceToken("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService");
				int marker = MessagingConstants.marker;
				parcel0.writeStrongBinder(callback);
				parcel0.writeInt(1);
				data.writeToParcel(parcel0, 0);
				parcel0.writeInt(1);
				req.writeToParcel(parcel0, 0);
				stub.call(parcel0, 2);
				return;
			}
			default:
			{
				ModuleInstallClient client = (ModuleInstallClient) owner;
				TaskBridge tb = (TaskBridge) completion;
				ModuleInstallGmsClient gms = (ModuleInstallGmsClient) target;
				ModuleInstallCallbackStub callback = new ModuleInstallCallbackStub(client, tb, 0);
				ModuleInstallServiceProxy proxy = (ModuleInstallServiceProxy) gms.getService();
				ModuleInstallRequest req = (ModuleInstallRequest) payload;
				Parcel parcel0 = proxy.d();
				int marker = ModuleInstallCodec.marker;
				// The callback binder goes first, then the request, and the parcel is handed to
				// the proxy with code 1.
				parcel0.writeStrongBinder(callback);
				ModuleInstallCodec.writeParcelable(parcel0, req);
				proxy.R(parcel0, 1);
				return;
			}
		}
	}

	@Override
	public final ApplyResult apply() {
		// An active session already bound to payload is finished, passing false, before the new
		// result is created, so two sessions never coexist for the same key.
		ActionController controller = (ActionController) owner;
		ActionSession session = findActiveBinding();
		if (session != null) {
			controller.finishSession(session, false);
		}
		return controller.createResult(payload);
	}

	@Override
	public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		return ((ActionModeCallback) owner).onActionItemClicked(mode, item);
	}

	@Override
	public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
		// Window insets are requested again on the sub-decor root before the wrapped callback
		// builds the mode's menu.
		ActionBarDelegate delegate = (ActionBarDelegate) this.payload;
		View root = delegate.subDecor;
		WeakHashMap map = ViewAccessibilityCompat.animators;
		root.requestApplyInsets();
		return ((ActionModeCallback) owner).onCreateActionMode(mode, menu);
	}

	@Override
	public final void cancel() {
		ActionSession s = findActiveBinding();
		// Cancellation goes through only when a session exists and already carries a result;
		// otherwise nothing happens.
		ComposeResult r = s != null ? s.result : null;
		if (r != null) {
			ActionController.cancelPending((ActionController) owner, payload);
		}
	}

	@Override
	public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		return ((ActionModeCallback) owner).onPrepareActionMode(mode, menu);
	}

	@Override
	public final void onDestroyActionMode(ActionMode mode) {
		// The wrapped callback is notified first, and the delegate's own state is torn down after
		// it.
		ActionModeCallback callback = (ActionModeCallback) owner;
		callback.onDestroyActionMode(mode);
		ActionBarDelegate delegate = (ActionBarDelegate) payload;
		// A queued popup-show runnable is removed so it cannot fire after the mode has ended.
		if (delegate.actionModePopup != null) {
			Window window = delegate.window;
			View decorView = window.getDecorView();
			Runnable task = delegate.showActionModePopup;
			decorView.removeCallbacks(task);
		}
		if (delegate.actionModeView != null) {
			// Any running fade is cancelled before a new fade to alpha 0 starts, so two animators
			// never drive the same view; the new one is stored for the next cancellation.
			ViewPropertyAnimatorCompat running = delegate.fadeAnimator;
			if (running != null) {
				running.cancel();
			}
			ViewPropertyAnimatorCompat next = ViewAccessibilityCompat.animate(delegate.actionModeView);
			next.alpha(0.0f);
			delegate.fadeAnimator = next;
			next.setListener(new app.ui.ActionModeListener(this, 2));
		}
		ActionSupportCallback supportCallback = (ActionSupportCallback) delegate.appCompatCallback;
		// The app callback receives the ending mode before the field is cleared, because clearing
		// first would report null.
		ActionMode mode2 = delegate.actionMode;
		supportCallback.onSupportActionModeFinished(mode2);
		delegate.actionMode = null;
		View root = delegate.subDecor;
		WeakHashMap map = ViewAccessibilityCompat.animators;
		root.requestApplyInsets();
		delegate.updateBackCallbackState();
	}

	public final CctBackendFactory findBackendFactory(String name) {
		// The backend map is built lazily on the first call and cached in payload. Later calls
		// reuse it, and a failed metadata read caches an empty map that is never rebuilt.
		if ((Map<String, String>) this.payload == null) {
			Context ctx = (Context) owner;
			BaseBundle metaData;
			try {
				PackageManager pm = ctx.getPackageManager();
				if (pm == null) {
					Log.w("BackendRegistry", "Context has no PackageManager.");
					metaData = null;
				} else {
					// Flag 128 is PackageManager.GET_META_DATA, which is needed for
					// ServiceInfo.metaData to be filled.
					ServiceInfo info = pm.getServiceInfo(new ComponentName(ctx, TransportBackendDiscovery.class), 128);
					if (info == null) {
						Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
						metaData = null;
					} else {
						metaData = info.metaData;
					}
				}
			} catch (PackageManager.NameNotFoundException e0) {
				Log.w("BackendRegistry", "Application info not found.");
				metaData = null;
			}
			Map<String, String> built;
			if (metaData == null) {
				Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
				built = Collections.EMPTY_MAP;
			} else {
				HashMap<String, String> tmp = new HashMap<>();
				// Only string values under keys starting with "backend:" count. Each trimmed,
				// non-empty comma-separated token maps to the key suffix after those 8 characters.
				// For example, "backend:pkg.Impl" holding "a, ,b" gives a→pkg.Impl and b→pkg.Impl.
				// A token repeated under another key keeps the later put.
				for (String k : metaData.keySet()) {
					Object value = metaData.get(k);
					if (value instanceof String) {
						if (k.startsWith("backend:")) {
							String[] arr = ((String) value).split(",", -1);
							for (String token : arr) {
								String s = token.trim();
								if (!s.isEmpty()) {
									tmp.put(s, k.substring(8));
								}
							}
						}
					}
				}
				built = tmp;
			}
			this.payload = built;
		}
		Map<String, String> built = (Map<String, String>) this.payload;
		// An unknown name returns null without reflection. Reflection failures are each logged and
		// also yield null, so callers see null for every failure.
		String className = built.get(name);
		if (className == null) {
			return null;
		}
		try {
			return Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor(null).newInstance(null);
		} catch (ClassNotFoundException e0) {
			Log.w("BackendRegistry", "Class " + className + " is not found.", e0);
		} catch (IllegalAccessException e1) {
			Log.w("BackendRegistry", "Could not instantiate " + className + ".", e1);
		} catch (InstantiationException e2) {
			Log.w("BackendRegistry", "Could not instantiate " + className + ".", e2);
		} catch (NoSuchMethodException e3) {
			Log.w("BackendRegistry", "Could not instantiate ".concat(className), e3);
		} catch (InvocationTargetException e4) {
			Log.w("BackendRegistry", "Could not instantiate ".concat(className), e4);
		}
		return null;
	}

	public final Long getLongPreference(String key) {
		WorkDatabase db = (WorkDatabase) owner;
		// The key is bound as parameter 1 of the prepared query; the result is read from column 0,
		// long_value.
		SqlQuery q = SqlQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?");
		q.bindString(1, key);
		db.b();
		Cursor c = DbUtil.query(db, q);
		try {
			// No matching row and a stored NULL both give null. The finally block closes the
			// cursor and releases the query on every path, including these early returns.
			if (!c.moveToFirst()) return null;
			if (c.isNull(0)) return null;
			Long v = c.getLong(0);
			return v;
		} finally {
			c.close();
			q.release();
		}
	}

	@Override
	public final boolean tryExecute(ProgressAnimation animation) {
		ActionSession s = findActiveBinding();
		Function1 observer = null;
		ComposeResult r;
		if (s != null) {
			r = s.result;
		} else {
			r = null;
		}
		// With no session, no result, or a completed result, nothing is offered and true is
		// returned. Otherwise the offer runs inside the current notification set, and the previous
		// set plus observer are restored in finally even if offer throws.
		if (r != null && !r.isComplete()) {
			NotificationSet current = NotificationSets.current();
			if (current != null) {
				observer = current.readObserver();
			}
			NotificationSet previous = NotificationSets.enter(current);
			try {
				return r.offer(animation);
			} finally {
				NotificationSets.restore(current, previous, observer);
			}
		}
		return true;
	}

	public final ActionSession findActiveBinding() {
		// Lookup is two-step, payload to key and key to session; a missing entry at either step
		// gives null. apply, cancel, tryExecute and isComplete all depend on this.
		ActionController owner = (ActionController) this.owner;
		SessionKey key = (SessionKey) owner.keysByTarget.get(this.payload);
		if (key != null) {
			return (ActionSession) owner.sessionsByKey.get(key);
		}
		return null;
	}

	@Override
	public final boolean isComplete() {
		// A missing session or a missing result counts as complete.
		ActionSession s = findActiveBinding();
		if (s == null) {
			return true;
		}
		ComposeResult r = s.result;
		if (r == null) {
			return true;
		}
		return r.isComplete();
	}

	public final String getStringResource(String name) {
		String packageName = (String) payload;
		Resources r = (Resources) owner;
		int identifier = r.getIdentifier(name, "string", packageName);
		// Resources.getIdentifier returns 0 when no string of that name exists in the stored
		// package, which maps to null here.
		if (identifier == 0) {
			return null;
		}
		String value = r.getString(identifier);
		return value;
	}

	public final void insertEntity(PreferenceEntity entity) {
		WorkDatabase db = (WorkDatabase) owner;
		PreferenceDao dao = (PreferenceDao) payload;
		// db.k() is in finally so it runs whether or not the insert throws, while db.o() is
		// reached only after a successful insert.
		db.b();
		db.c();
		try {
			dao.insert(entity);
			db.o();
		} finally {
			db.k();
		}
	}

	public final void setAnchorPosition(ConstraintVerticalAnchor anchor, float margin, float goneMargin) {
		String name = "top";
		int idx = anchor.index;
		// Index 0 gives "top", 1 gives "bottom"; other values are logged and keep "top".
		switch (idx) {
			case 0:
				break;
			case 1:
			{
				name = "bottom";
				break;
			}
			default:
				Log.e("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index");
		}
		// Writes a four-element array [anchor id, side name, margin, gone margin] under the key
		// held in payload. For example, index 1 with margin 8 writes [id, "bottom", 8.0, 0.0].
		JsonBuilder b = new JsonArrayBuilder(new char[0]);
		JsonValue value0 = JsonValue.ofString(anchor.id.toString());
		b.add(value0);
		b.add(JsonValue.ofString(name));
		b.add(new JsonNumber(margin));
		b.add(new JsonNumber(goneMargin));
		((JsonTarget) this.owner).put((String) this.payload, b);
	}

	public final void setCardPadding(int left, int top, int right, int bottom) {
		CardView cardView = (CardView) this.payload;
		// The raw values are stored in v, then each side of rect i is added before the call. For
		// example, left 4 with i.left 2 passes 6.
		cardView.v.set(left, top, right, bottom);
		Rect r = cardView.i;
		int paddingLeft = r.left;
		int paddingTop = r.top;
		int paddingRight = r.right;
		int paddingBottom = r.bottom;
		CardView.a(cardView, left + paddingLeft, top + paddingTop, right + paddingRight, bottom + paddingBottom);
	}

	@Override
	public final void onComplete(Task task) {
		TaskRegistry r = (TaskRegistry) owner;
		TaskBridge tb = (TaskBridge) payload;
		// The bridge is removed from the pending set under the registry's lock, whatever the
		// task's outcome.
		synchronized (r.lock) {
			r.pendingTasks.remove(tb);
		}
	}
}
