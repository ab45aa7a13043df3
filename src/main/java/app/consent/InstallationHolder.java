/*
 * Holds two untyped slots whose meaning is set by an integer kind, and most methods assume one
 * particular kind. For Gson object construction, a kind 10 holder picks a creator for a type: a
 * kind 8 or 9 holder or another creator class, whose construct method then builds the instance.
 * For installation persistence, a kind 7 holder lazily names a JSON file, writes it through a temp
 * file and a rename, and reads it back with defaults. A kind 6 holder wraps a cross-process file
 * lock that tryAcquireLock obtains and releaseLock frees. Other kinds collect results, map
 * registration entries, build event pairs, carry outcome id arrays and react to consent updates.
 */
package app.consent;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import builders.EntryBuilder;

import callbacks.SplashAdCallback;

import collection.IndexSet;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.onesignal.Helpers;
import com.onesignal.TrackerPart;

import containers.LinkedContainerCreator;

import core.CoreContext;
import core.EventRegistration;
import core.Path;

import creators.SortedOrListCreator;

import snapshot.ConfigSnapshot;

import database.DatabaseRef;

import earphone.mode.off.disable.headphone.audioswitch.disable.BluetoothActivity;
import earphone.mode.off.disable.headphone.audioswitch.disable.MainActivity;
import earphone.mode.off.disable.headphone.audioswitch.disable.MicrophoneActivity;
import earphone.mode.off.disable.headphone.audioswitch.disable.MusicActivity;
import earphone.mode.off.disable.headphone.audioswitch.disable.SettingsActivity;
import earphone.mode.off.disable.headphone.audioswitch.disable.SongListActivity;
import earphone.mode.off.disable.headphone.audioswitch.disable.ads.StartActivity;
import earphone.mode.off.disable.headphone.audioswitch.disable.ads.ThankyouActivity;
import earphone.mode.off.disable.headphone.audioswitch.disable.ads.WebActivity;

import fallback.FallbackCreator;

import installations.InstallationEntry;
import installations.RegistrationStatus;

import ordering.CandidateComparator;
import ordering.EventTypes;

import platform.AppInstance;

import queues.ConcurrentContainerCreator;

import reflection.AccessHelper;

import snapshot.CacheNode;
import snapshot.ChildKey;
import snapshot.IndexKey;
import snapshot.IndexSentinel;
import snapshot.IndexType;
import snapshot.IndexedNode;
import snapshot.NodeKind;

import tags.TrackerTags;

import tracking.ChannelEntry;
import tracking.RegistrationEntry;

import typeinfo.TypeDescriptor;

import view.ActionPair;
import view.Candidate;
import view.EventGenerator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class serves many roles chosen by kind, and the types of primary and secondary depend on it.
 * 2: generator and its index. 3: event target and logger. 4: two CacheNode values. 6: FileChannel and
 * FileLock. 7: lazily built File and AppInstance. 8: Constructor. 9: EnumSet Type. 10: Map and
 * AccessHelper. 11: registration map and callback. 12: two JSONArrays. 13 and up: ProgressDialog
 * and activity.
 */
public final class InstallationHolder implements ResultHandler, ObjectConstructor, ConsentInfoUpdateListener {
    /**
     * Most methods cast primary and secondary to the types their kind implies without checking
     * kind, so calling a method meant for another kind fails with ClassCastException or
     * NullPointerException.
     */
    public int kind;
    public Object primary;
    public Object secondary;

    /**
     * Delegates to the int constructor, so this also yields kind 12 with two empty JSONArrays.
     */
    public InstallationHolder() {
        this(0);
    }

    public InstallationHolder(EventGenerator generator) {
        this.kind = 2;
        this.primary = generator;
        // The query's index is kept so that buildFilteredCandidates can accept a node indexed
        // either by it or by IndexSentinel.
        this.secondary = generator.query.index;
    }

    public InstallationHolder(CoreContext context) {
        this.kind = 3;
        this.primary = context.eventTarget;
        this.secondary = context.getLogger("EventRaiser");
    }

    /**
     * kindVal is not read: the holder is always kind 12 with two new empty JSONArrays, used as id
     * lists by buildOutcomeJson and toString.
     */
    public InstallationHolder(int kindVal) {
        this.kind = 12;
        this.primary = new JSONArray();
        this.secondary = new JSONArray();
    }

    /**
     * The position of the int picks the slot order: tryAcquireLock passes (channel, lock, 6) and
     * withRequestFlags passes (new node, reused node, 4) here, so the first object lands in
     * primary.
     */
    public InstallationHolder(Object primaryVal, Object secondaryVal, int kindVal) {
        // Generic 3-arg constructor with order (primary, secondary)
        this.kind = kindVal;
        this.primary = primaryVal;
        this.secondary = secondaryVal;
    }

    /**
     * createTypeAdapter calls this form as (this, 8, constructor) and (this, 9, type), so the
     * factory holder goes to secondary and the value that construct reads goes to primary.
     */
    public InstallationHolder(Object secondaryVal, int kindVal, Object primaryVal) {
        // Generic 3-arg constructor with order (secondary, kind, primary)
        this.kind = kindVal;
        this.secondary = secondaryVal;
        this.primary = primaryVal;
    }

    public InstallationHolder(AppInstance appInstance) {
        this.kind = 7;
        // primary stays null until getInstallationFile fills it, so the file must always be read
        // through that method.
        this.secondary = appInstance;
    }

    public InstallationHolder(Map initial) {
        this.kind = 10;
        // createTypeAdapter looks up the map and uses AccessHelper to open non-public no-arg
        // constructors; toString prints the map.
        this.secondary = AccessHelper.INSTANCE;
        this.primary = initial;
    }

    /**
     * Both entries share the same callback wrapping callbackTarget, and both get first and
     * second. Only the last argument, 0 or 1, tells them apart.
     */
    public InstallationHolder(TrackerPart callbackTarget, TrackerPart first, TrackerPart second) {
        this.kind = 11;
        ConcurrentHashMap map = new ConcurrentHashMap();
        this.primary = map;
        this.secondary = new SplashAdCallback(callbackTarget);
        // The same SplashAdCallback instance is read back from secondary for both entries, so they
        // share one callback; getRegistrationEntry and getOtherRegistrationEntry read these two
        // fixed keys.
        map.put(TrackerTags.REGISTRATION, new ChannelEntry((SplashAdCallback) this.secondary, first, second, 0));
        map.put(TrackerTags.OTHER_REGISTRATION, new ChannelEntry((SplashAdCallback) this.secondary, first, second, 1));
    }

    // ResultHandler.collect implementation
    @Override
    public final Object collect(Path callbackToken, Object entryObj, Object ignore) {
        // Both branches call addResult with the path and value; the handler state is not read and
        // the result is always null.
        switch (kind) {
            case 0:
                addResult(callbackToken, entryObj);
                return null;
            default:
                addResult(callbackToken, entryObj);
                return null;
        }
    }

    /**
     * Kind 0 keeps only the value in an ArrayList; every other kind appends an immutable (path,
     * value) entry, so primary must then be a mutable List.
     */
    public final void addResult(Path path, Object value) {
        switch (kind) {
            case 0:
                ((ArrayList) this.primary).add(value);
                return;
            default:
                ((List) this.primary).add(new AbstractMap.SimpleImmutableEntry(path, value));
                return;
        }
    }

    // Picks an ObjectConstructor for the given type
    public final ObjectConstructor createTypeAdapter(TypeDescriptor typeToken) {
        Type type = typeToken.type;
        Helpers.identity(((Map) this.primary).get(type));
        Helpers.identity(((Map) this.primary).get(typeToken.rawType));

        // Try a no-arg constructor via reflection (case 8)
        InstallationHolder objectAdapter = null;
        // A declared no-arg constructor takes precedence over every collection or map rule;
        // interfaces such as List or Map have none, so getDeclaredConstructor throws
        // NoSuchMethodException and the type falls through to the rules below.
        try {
            Class<?> rawClass = typeToken.rawType;
            Constructor<?> defaultCtor = rawClass.getDeclaredConstructor();
            // Non-public constructors are opened here, so construct can invoke them later without
            // an IllegalAccessException.
            if (!defaultCtor.isAccessible()) {
                ((AccessHelper) this.secondary).makeAccessible(defaultCtor);
            }
            // Kind 8 holder: construct calls this constructor with no arguments for each new
            // instance.
            objectAdapter = new InstallationHolder(this, 8, defaultCtor);
        } catch (NoSuchMethodException ignored) {
            objectAdapter = null;
        }

        if (objectAdapter != null) return objectAdapter;

        // Choose between collection/map constructors based on the raw type
        Class<?> rawType = typeToken.rawType;
        ObjectConstructor adapter = null;

        // Subtype checks go from narrow to broad: SortedSet and EnumSet are both Sets, so testing
        // Set first would hide them. Example: raw type SortedSet gives SortedOrListCreator(1), and
        // List gives SortedOrListCreator(2).
        if (Collection.class.isAssignableFrom(rawType)) {
            if (SortedSet.class.isAssignableFrom(rawType)) {
                adapter = new SortedOrListCreator(1);
            } else if (EnumSet.class.isAssignableFrom(rawType)) {
                Type elemType = typeToken.type;
                // The whole EnumSet type is kept, not its element type; construct reads the type
                // argument later.
                adapter = new InstallationHolder(this, 9, elemType);
            } else if (Set.class.isAssignableFrom(rawType)) {
                adapter = new LinkedContainerCreator(1);
            } else if (Queue.class.isAssignableFrom(rawType)) {
                adapter = new ConcurrentContainerCreator(2);
            } else {
                adapter = new SortedOrListCreator(2);
            }
        } else if (Map.class.isAssignableFrom(rawType)) {
            // ConcurrentNavigableMap is also a ConcurrentMap and a SortedMap, so it has to be
            // tested first.
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                adapter = new LinkedContainerCreator(2);
            } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                adapter = new ConcurrentContainerCreator(0);
            } else if (SortedMap.class.isAssignableFrom(rawType)) {
                adapter = new SortedOrListCreator(0);
            } else if (typeToken.type instanceof ParameterizedType &&
                       !String.class.isAssignableFrom(new TypeDescriptor(((ParameterizedType) typeToken.type).getActualTypeArguments()[0]).rawType)) {
                // Reached for a parameterized map whose first type argument is not a String, e.g.
                // Map<Integer, String>; Map<String, Integer> or a raw Map falls to
                // ConcurrentContainerCreator(1).
                adapter = new LinkedContainerCreator(0);
            } else {
                adapter = new ConcurrentContainerCreator(1);
            }
        }

        // A type that is neither a Collection nor a Map and has no no-arg constructor gets
        // FallbackCreator with this holder, the raw class and the full type.
        if (adapter != null) return adapter;
        // fallback obj adapter
        return new FallbackCreator(this, rawType, typeToken.type);
    }

    // Entry action 3 yields no entries; action 2 also adds the other registration entry
    public final ArrayList getEntriesForAction(int entryAction) {
        // Example: action 2 yields [other, registration] when the other entry exists, action 1
        // yields [registration], and action 3 yields []. The registration entry is added even when
        // the map has none, so the list can contain null.
        ArrayList list = new ArrayList();
        Object extra = null;
        if (entryAction == 3) return list;
        if (entryAction == 2) extra = getOtherRegistrationEntry();
        if (extra != null) list.add(extra);
        list.add(getRegistrationEntry());
        return list;
    }

    /**
     * Returns the node only once the cache entry is fully loaded; a partly loaded entry yields
     * null, so callers must check for null.
     */
    public final NodeKind getPrimaryTask() {
        // Valid only for kind 4, where primary and secondary both hold a CacheNode.
        return ((CacheNode) this.primary).fullyLoaded ? ((CacheNode) this.primary).getNode() : null;
    }

    /**
     * Same rule as getPrimaryTask, applied to the reused CacheNode in secondary.
     */
    public final NodeKind getSecondaryTask() {
        return ((CacheNode) this.secondary).fullyLoaded ? ((CacheNode) this.secondary).getNode() : null;
    }

    public final File getInstallationFile() {
        // Checked twice: the outer test skips locking once the file is set, and the inner test
        // under the lock lets only one thread build it.
        if (this.primary == null) {
            synchronized (this) {
                if (this.primary == null) {
                    AppInstance deps = (AppInstance) this.secondary;
                    deps.checkNotDeleted();
                    File dir = deps.context.getFilesDir();
                    // The name embeds the persistence key, so instances with different keys use
                    // different files, e.g. PersistedInstallation.<key>.json under the files
                    // directory.
                    this.primary = new File(dir, "PersistedInstallation." + deps.getPersistenceKey() + ".json");
                }
            }
        }
        return (File) this.primary;
    }

    public final RegistrationEntry getRegistrationEntry() {
        return (RegistrationEntry) ((Map) this.primary).get(TrackerTags.REGISTRATION);
    }

    public final RegistrationEntry getOtherRegistrationEntry() {
        return (RegistrationEntry) ((Map) this.primary).get(TrackerTags.OTHER_REGISTRATION);
    }

    public final void writePersistedInstallation(InstallationEntry installation) {
        JSONObject json = new JSONObject();
        try {
            json.put("Fid", installation.fid);
            // Status is stored by ordinal, so reordering the RegistrationStatus constants changes
            // how existing files are read back.
            json.put("Status", installation.status.ordinal());
            json.put("AuthToken", installation.authToken);
            json.put("RefreshToken", installation.refreshToken);
            json.put("TokenCreationEpochInSecs", installation.tokenCreationEpochInSecs);
            json.put("ExpiresInSecs", installation.expiresInSecs);
            json.put("FisError", installation.fisError);
            AppInstance deps = (AppInstance) this.secondary;
            deps.checkNotDeleted();
            // The temp file is created in the target's directory, so the rename below stays in one
            // directory and the target is replaced only after all bytes are written and the stream
            // is closed.
            File tempFile = File.createTempFile("PersistedInstallation", "tmp", deps.context.getFilesDir());
            FileOutputStream fos = new FileOutputStream(tempFile);
            try {
                fos.write(json.toString().getBytes("UTF-8"));
            } finally {
                fos.close();
            }
            // A failed rename becomes an IOException which, like JSON errors, is caught below, so
            // the method returns normally either way.
            if (!tempFile.renameTo(getInstallationFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException e) {
            // ignore
        }
    }

    public final InstallationEntry readPersistedInstallation() {
        JSONObject json = new JSONObject();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Reads in 16 KB chunks until read returns -1; the buffer size limits each read, not the
        // file size.
        byte[] buffer = new byte[16384];
        try (FileInputStream fis = new FileInputStream(getInstallationFile())) {
            while (true) {
                int read = fis.read(buffer, 0, buffer.length);
                if (read < 0) break;
                baos.write(buffer, 0, read);
            }
            // Any read or parse failure, including a missing file on first run, leaves json empty,
            // so every opt call below returns its default.
            json = new JSONObject(baos.toString());
        } catch (IOException | JSONException e) {
            // ignore
        }

        String fid = json.optString("Fid", null);
        // Example: an empty or unreadable file gives fid null, status ordinal 0, null tokens and
        // zero times.
        int statusInt = json.optInt("Status", 0);
        String authToken = json.optString("AuthToken", null);
        String refreshToken = json.optString("RefreshToken", null);
        long tokenCreation = json.optLong("TokenCreationEpochInSecs", 0L);
        long expiresIn = json.optLong("ExpiresInSecs", 0L);
        String fisError = json.optString("FisError", null);

        int sentinel = InstallationEntry.SENTINEL;
        EntryBuilder builder = new EntryBuilder(10);
        builder.tokenCreationEpochInSecs = 0L;
        builder.setStatus(RegistrationStatus.ATTEMPT_MIGRATION);
        builder.expiresInSecs = 0L;
        builder.fid = fid;
        // The status is mapped back from its stored ordinal; a value outside the enum's range
        // throws ArrayIndexOutOfBoundsException instead of falling back.
        builder.setStatus(RegistrationStatus.values()[statusInt]);
        builder.authToken = authToken;
        builder.refreshToken = refreshToken;
        builder.tokenCreationEpochInSecs = tokenCreation;
        builder.expiresInSecs = expiresIn;
        builder.fisError = fisError;
        return builder.build();
    }

    /**
     * Kind 6 only: the lock is released before its channel is closed, and IO errors are logged,
     * not thrown.
     */
    public final void releaseLock() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    // tryAcquireLock static factory
    public static InstallationHolder tryAcquireLock(Context context) {
        FileLock fileLock = null;
        FileChannel channel = null;
        try {
            // The lock file lives in the app's files directory, so every process of the app
            // contends on the same file.
            File lockFile = new File(context.getFilesDir(), "generatefid.lock");
            java.io.RandomAccessFile raf = new java.io.RandomAccessFile(lockFile, "rw");
            FileChannel fc = raf.getChannel();
            channel = fc;
            // lock() blocks until an exclusive lock on the whole file is held;
            // OverlappingFileLockException means this process already holds an overlapping lock on
            // it.
            fileLock = fc.lock();
            // Channel goes to primary and lock to secondary, the slots that releaseLock reads.
            return new InstallationHolder(fc, fileLock, 6);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            // On failure, whatever was acquired is released and closed before null is returned, so
            // callers must check for null and call releaseLock only on a returned holder.
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException ioe) {
                    // ignore
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ioe) {
                    // ignore
                }
            }
            return null;
        }
    }

    @Override
    public final Object construct() {
        switch (kind) {
            case 8:
                try {
                    // Kind 8: a null argument array is the reflective form of a no-arg call.
                    return ((Constructor) this.primary).newInstance((Object[]) null);
                } catch (InstantiationException e) {
                    // InstantiationException arises, for example, when the class is abstract.
                    throw new RuntimeException("Failed to invoke " + this.primary + " with no args", e);
                } catch (InvocationTargetException e) {
                    // The cause thrown by the constructor itself is reported, not its reflective
                    // wrapper.
                    throw new RuntimeException("Failed to invoke " + this.primary + " with no args",
                            e.getTargetException());
                } catch (IllegalAccessException e) {
                    // Treated as impossible because createTypeAdapter made the constructor
                    // accessible before storing it.
                    throw new AssertionError(e);
                }
            default:
                {
                    // Kind 9: primary holds the full EnumSet type stored by createTypeAdapter.
                    Type enumSetType = (Type) this.primary;
                    if (!(enumSetType instanceof ParameterizedType)) {
                        throw new JsonIOException("Invalid EnumSet type: " + enumSetType.toString());
                    }
                    Type elementType = ((ParameterizedType) enumSetType).getActualTypeArguments()[0];
                    // Example: EnumSet<Color> yields EnumSet.noneOf(Color.class), an empty set; a
                    // raw EnumSet, or one whose argument is a type variable or wildcard, throws
                    // JsonIOException.
                    if (!(elementType instanceof Class)) {
                        throw new JsonIOException("Invalid EnumSet type: " + enumSetType.toString());
                    }
                    return EnumSet.noneOf((Class) elementType);
                }
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 10:
                return ((Map) this.primary).toString();
            case 12:
                // Prints the two id arrays of a kind 12 holder.
                return "OSOutcomeSourceBody{notificationIds=" + this.primary + ", inAppMessagesIds=" + this.secondary
                        + "}";
            default:
                return super.toString();
        }
    }

    // ConsentInfoUpdateListener implementation
    @Override
    public final void onConsentInfoUpdated(ConsentStatus consentStatus) {
        // Kinds 13 to 20 each pair a ProgressDialog with one activity, and any other kind is
        // treated as WebActivity. consentStatus is not read. In every branch the dialog is
        // dismissed, and then either the activity's consentManager is shown, or the toast appears.
        switch (kind) {
            case 13:
                // BluetoothActivity
                if (ConsentInformation.getInstance(((BluetoothActivity) this.secondary).getApplicationContext()).isRequestLocationInEeaOrUnknown()) {
                    ((ProgressDialog) this.primary).dismiss();
                    ((BluetoothActivity) this.secondary).consentManager.show();
                } else {
                    ((ProgressDialog) this.primary).dismiss();
                    Toast t = Toast.makeText(((BluetoothActivity) this.secondary).getApplicationContext(), "You are not in EEA Country", Toast.LENGTH_LONG);
                    // OR-ing both gravity flags centers the toast horizontally and vertically with
                    // zero offsets; every branch repeats the same steps.
                    t.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                    t.show();
                }
                break;
            case 14:
                // MainActivity
                if (ConsentInformation.getInstance(((MainActivity) this.secondary).getApplicationContext()).isRequestLocationInEeaOrUnknown()) {
                    ((ProgressDialog) this.primary).dismiss();
                    ((MainActivity) this.secondary).consentManager.show();
                } else {
                    ((ProgressDialog) this.primary).dismiss();
                    Toast t = Toast.makeText(((MainActivity) this.secondary).getApplicationContext(), "You are not in EEA Country", Toast.LENGTH_LONG);
                    t.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                    t.show();
                }
                break;
            case 15:
                // MicrophoneActivity
                if (ConsentInformation.getInstance(((MicrophoneActivity) this.secondary).getApplicationContext()).isRequestLocationInEeaOrUnknown()) {
                    ((ProgressDialog) this.primary).dismiss();
                    ((MicrophoneActivity) this.secondary).consentManager.show();
                } else {
                    ((ProgressDialog) this.primary).dismiss();
                    Toast t = Toast.makeText(((MicrophoneActivity) this.secondary).getApplicationContext(), "You are not in EEA Country", Toast.LENGTH_LONG);
                    t.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                    t.show();
                }
                break;
            case 16:
                // MusicActivity
                if (ConsentInformation.getInstance(((MusicActivity) this.secondary).getApplicationContext()).isRequestLocationInEeaOrUnknown()) {
                    ((ProgressDialog) this.primary).dismiss();
                    ((MusicActivity) this.secondary).consentManager.show();
                } else {
                    ((ProgressDialog) this.primary).dismiss();
                    Toast t = Toast.makeText(((MusicActivity) this.secondary).getApplicationContext(), "You are not in EEA Country", Toast.LENGTH_LONG);
                    t.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                    t.show();
                }
                break;
            case 17:
                // SettingsActivity
                if (ConsentInformation.getInstance(((SettingsActivity) this.secondary).getApplicationContext()).isRequestLocationInEeaOrUnknown()) {
                    ((ProgressDialog) this.primary).dismiss();
                    ((SettingsActivity) this.secondary).consentManager.show();
                } else {
                    ((ProgressDialog) this.primary).dismiss();
                    Toast t = Toast.makeText(((SettingsActivity) this.secondary).getApplicationContext(), "You are not in EEA Country", Toast.LENGTH_LONG);
                    t.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                    t.show();
                }
                break;
            case 18:
                // SongListActivity
                if (ConsentInformation.getInstance(((SongListActivity) this.secondary).getApplicationContext()).isRequestLocationInEeaOrUnknown()) {
                    ((ProgressDialog) this.primary).dismiss();
                    ((SongListActivity) this.secondary).consentManager.show();
                } else {
                    ((ProgressDialog) this.primary).dismiss();
                    Toast t = Toast.makeText(((SongListActivity) this.secondary).getApplicationContext(), "You are not in EEA Country", Toast.LENGTH_LONG);
                    t.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                    t.show();
                }
                break;
            case 19:
                // StartActivity
                if (ConsentInformation.getInstance(((StartActivity) this.secondary).getApplicationContext()).isRequestLocationInEeaOrUnknown()) {
                    ((ProgressDialog) this.primary).dismiss();
                    ((StartActivity) this.secondary).consentManager.show();
                } else {
                    ((ProgressDialog) this.primary).dismiss();
                    Toast t = Toast.makeText(((StartActivity) this.secondary).getApplicationContext(), "You are not in EEA Country", Toast.LENGTH_LONG);
                    t.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                    t.show();
                }
                break;
            case 20:
                // ThankyouActivity
                if (ConsentInformation.getInstance(((ThankyouActivity) this.secondary).getApplicationContext()).isRequestLocationInEeaOrUnknown()) {
                    ((ProgressDialog) this.primary).dismiss();
                    ((ThankyouActivity) this.secondary).consentManager.show();
                } else {
                    ((ProgressDialog) this.primary).dismiss();
                    Toast t = Toast.makeText(((ThankyouActivity) this.secondary).getApplicationContext(), "You are not in EEA Country", Toast.LENGTH_LONG);
                    t.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                    t.show();
                }
                break;
            default:
                // WebActivity
                if (ConsentInformation.getInstance(((WebActivity) this.secondary).getApplicationContext()).isRequestLocationInEeaOrUnknown()) {
                    ((ProgressDialog) this.primary).dismiss();
                    ((WebActivity) this.secondary).consentManager.show();
                } else {
                    ((ProgressDialog) this.primary).dismiss();
                    Toast t = Toast.makeText(((WebActivity) this.secondary).getApplicationContext(), "You are not in EEA Country", Toast.LENGTH_LONG);
                    t.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                    t.show();
                }
                break;
        }
    }

    @Override
    public final void onFailedToUpdateConsentInfo(String errorDescription) {
        // no-op
    }

    /**
     * Kind 2 only: primary is the EventGenerator and secondary its query index. Receivers whose
     * event type matches actionMask are kept, sorted, then paired with every registration in
     * allNodes. Pairs are produced only when actionMask is 5, so any other mask leaves
     * outCandidates unchanged. Example: 2 matching candidates and 3 registrations add 6
     * ActionPairs, grouped by candidate in sorted order.
     */
    public final void buildFilteredCandidates(ArrayList outCandidates, int actionMask, ArrayList receivers, List allNodes, IndexedNode currentNode) {
    ArrayList filtered = new ArrayList();
    for (Object o : receivers) {
        Candidate c = (Candidate) o;
        int actionVal = c.eventType;
        if (EventTypes.matches(actionVal, actionMask)) filtered.add(o);
    }
    // order the matching candidates
    Collections.sort(filtered, new CandidateComparator(4, this));
    for (Object cObj : filtered) {
        Candidate candidate = (Candidate) cObj;
        for (Object nodeObj : allNodes) {
            EventRegistration registration = (EventRegistration) nodeObj;
            if (actionMask != 5) continue;
            Candidate adj = candidate;
            int eventType = candidate.eventType;
            // Candidates matching event type 5 or 1 are used unchanged; others are checked against
            // currentNode first.
            if (EventTypes.matches(eventType, 5) || EventTypes.matches(eventType, 1)) {
                // use as-is
            } else {
                NodeKind candidateNode = candidate.node.node;
                IndexType primaryIndex = (IndexType) this.secondary;
                IndexType compareIndex = IndexSentinel.INSTANCE;
                IndexType candidateIndex = currentNode.index;
                // currentNode must be indexed by the sentinel index or by the query's own index;
                // any other index throws IllegalArgumentException.
                if (!candidateIndex.equals(compareIndex) && !candidateIndex.equals(primaryIndex)) {
                    throw new IllegalArgumentException("Index not available in IndexedNode!");
                }
                // Indexing is forced before the child lookup below reads indexSet.
                currentNode.ensureIndexed();
                ChildKey childKey = candidate.childKey;
                if (com.bumptech.glide.util.Util.bothNullOrEqual(currentNode.indexSet, IndexedNode.FALLBACK_INDEX)) {
                    currentNode.node.getChild(childKey);
                } else {
                    IndexSet tree = currentNode.indexSet;
                    tree.entries.lookup(new IndexKey(childKey, candidateNode));
                }
                // The rebuilt candidate keeps the same event type, node, child key and previous
                // key.
                adj = new Candidate(eventType, candidate.node, childKey, candidate.previousKey);
            }
            // create ActionPair
            EventGenerator base = (EventGenerator) this.primary;
            Path path = base.path;
            DatabaseRef ref = new DatabaseRef(registration.repo, path);
            // Each snapshot refers to the generator's path in the registration's repo and carries
            // the candidate's node as its data.
            ConfigSnapshot snap = new ConfigSnapshot(ref, adj.node, 25);
            ActionPair ap = new ActionPair(registration, snap);
            outCandidates.add(ap);
        }
    }
}
    
    // write outcome json
    public final JSONObject buildOutcomeJson() throws JSONException {
        // Kind 12: primary and secondary go under the notification and in-app message id keys.
        JSONObject payload = new JSONObject()
            .put("notification_ids", this.primary)
            .put("in_app_message_ids", this.secondary);
        return payload;
    }

    // with request flags
    public final InstallationHolder withRequestFlags(IndexedNode indexed, boolean fullyLoaded, boolean filtered) {
        // Returns a new kind 4 holder. Only primary is rebuilt from indexed and the two flags, and
        // secondary is reused, so this must already hold a CacheNode there.
        return new InstallationHolder(new CacheNode(indexed, fullyLoaded, filtered), (CacheNode) this.secondary, 4);
    }
}
