/*
 * Exercises InstallationHolder in each role the test builds it for. It checks Gson-style object
 * construction chosen by declared type, a persisted installation file that round-trips through the
 * app's files directory, and an exclusive file lock. It also covers the outcome body JSON, value
 * collectors, tracker entries picked per action, event candidates paired with registrations, and
 * tasks gated on a cache node flag. Most tests build a fresh holder, and the lock test releases
 * what it takes, so no state carries between tests.
 */
package app.consent;

import static org.junit.Assert.*;

import android.content.Context;
import snapshot.CacheNode;
import com.google.gson.JsonIOException;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.onesignal.TrackerPart;
import core.*;
import installations.*;
import java.io.File;
import java.lang.reflect.Type;
import java.util.*;
import java.util.concurrent.*;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import platform.AppInstance;
import snapshot.*;
import tags.TrackerTags;
import typeinfo.TypeDescriptor;
import view.*;

@RunWith(RobolectricTestRunner.class)
public class InstallationHolderTest {
    /**
     * Its only constructor is private and takes no arguments, and the test still expects
     * construct() to return a Hidden.
     */
    static class Hidden { private Hidden() { } }
    /**
     * Has no no-arg constructor; the test expects x to be 0, not 7, so the object is built without
     * running any constructor or field initializer.
     */
    static class NoDefault { int x = 7; NoDefault(int x) { } }

    /**
     * Builds a holder over an empty map, asks it for a constructor for the type, and returns one
     * newly constructed object.
     */
    private static Object make(Type type) {
        return new InstallationHolder(new HashMap()).createTypeAdapter(new TypeDescriptor(type)).construct();
    }

    @Test
    public void createTypeAdapterBuildsByType() {
        // Pairs of requested type and expected runtime class: interfaces map to default
        // implementations, a Map with Integer keys to LinkedHashMap, and a Map with String keys to
        // Gson's LinkedTreeMap.
        Object[] expected = {Hidden.class, Hidden.class, SortedSet.class, TreeSet.class, Set.class, LinkedHashSet.class,
                Queue.class, ArrayDeque.class, Collection.class, ArrayList.class,
                ConcurrentNavigableMap.class, ConcurrentSkipListMap.class, ConcurrentMap.class, ConcurrentHashMap.class,
                SortedMap.class, TreeMap.class, new TypeToken<Map<Integer, String>>() { }.getType(), LinkedHashMap.class,
                new TypeToken<Map<String, String>>() { }.getType(), LinkedTreeMap.class};
        // Steps by two, so expected[i] is the requested type and expected[i+1] is the class of the
        // object built for it.
        for (int i = 0; i < expected.length; i += 2) {
            assertEquals(expected[i + 1], make((Type) expected[i]).getClass());
        }
        assertEquals(0, ((NoDefault) make(NoDefault.class)).x);
        // The element type comes from the type argument, so an empty EnumSet of TimeUnit is built
        // and accepts DAYS.
        EnumSet<TimeUnit> units = (EnumSet<TimeUnit>) make(new TypeToken<EnumSet<TimeUnit>>() { }.getType());
        assertTrue(units.isEmpty() && units.add(TimeUnit.DAYS));
        // A raw EnumSet carries no element type, so construction has to fail, and it fails with
        // JsonIOException.
        assertThrows(JsonIOException.class, () -> make(EnumSet.class));
    }

    @Test
    public void persistedInstallationRoundTrips() {
        Context c = RuntimeEnvironment.getApplication();
        // The AppInstance key abc ends up in the file name, so writing must create
        // PersistedInstallation.abc.json in the files directory.
        InstallationHolder holder = new InstallationHolder(new AppInstance(c, "abc"));
        holder.writePersistedInstallation(new InstallationEntry("f1", RegistrationStatus.REGISTERED, "a", "r", 5, 60, "e"));
        assertTrue(new File(c.getFilesDir(), "PersistedInstallation.abc.json").exists());
        InstallationEntry read = holder.readPersistedInstallation();
        // The int arguments 5 and 60 come back as long fields, which is why the expected list uses
        // 5L and 60L.
        assertEquals(Arrays.asList("f1", RegistrationStatus.REGISTERED, "a", "r", 5L, 60L, "e"), Arrays.asList(read.fid,
                read.status, read.authToken, read.refreshToken, read.tokenCreationEpochInSecs, read.expiresInSecs, read.fisError));
        // No file exists for the key none, so reading gives defaults: a null fid, the status
        // constant with ordinal 0, and zero expiry.
        InstallationEntry empty = new InstallationHolder(new AppInstance(c, "none")).readPersistedInstallation();
        assertEquals(Arrays.asList(null, 0, 0L), Arrays.asList(empty.fid, empty.status.ordinal(), empty.expiresInSecs));
    }

    @Test
    public void lockIsExclusiveUntilReleased() {
        Context c = RuntimeEnvironment.getApplication();
        // The first acquisition creates generatefid.lock and returns a holder; a second try while
        // the lock is held returns null instead of blocking.
        InstallationHolder lock = InstallationHolder.tryAcquireLock(c);
        assertTrue(new File(c.getFilesDir(), "generatefid.lock").exists());
        assertNull(InstallationHolder.tryAcquireLock(c));
        lock.releaseLock();
        // After the release the lock can be taken again, and releasing it at once leaves no lock
        // held for other tests.
        InstallationHolder.tryAcquireLock(c).releaseLock();
    }

    @Test
    public void outcomeBodyMapAndCollectors() throws Exception {
        // The no-arg holder starts with a JSONArray in both primary and secondary, and the casts
        // below depend on that.
        InstallationHolder body = new InstallationHolder();
        ((JSONArray) body.primary).put("n");
        ((JSONArray) body.secondary).put("m");
        // The JSON and the toString output both list notification ids before in-app message ids.
        assertEquals("{\"notification_ids\":[\"n\"],\"in_app_message_ids\":[\"m\"]}", body.buildOutcomeJson().toString());
        assertEquals("OSOutcomeSourceBody{notificationIds=[\"n\"], inAppMessagesIds=[\"m\"]}", body.toString());
        // A holder built from a map prints as that map does.
        assertEquals("{k=1}", new InstallationHolder(Collections.singletonMap("k", 1)).toString());
        Path path = new Path("/p");
        ArrayList values = new ArrayList(), entries = new ArrayList();
        // With a third argument of 0, collect adds only the value and returns null; with 1 it adds
        // a path-to-value entry, as the two lists show.
        assertNull(new InstallationHolder(values, null, 0).collect(path, "v", null));
        new InstallationHolder(entries, null, 1).collect(path, "v", null);
        assertEquals(Arrays.asList("v"), values);
        assertEquals(Arrays.asList(new AbstractMap.SimpleImmutableEntry(path, "v")), entries);
    }

    @Test
    public void entriesForAction() {
        // Three TrackerParts give primary a map keyed by TrackerTags, and the two registration
        // entries in it must be distinct objects.
        InstallationHolder holder = new InstallationHolder(new TrackerPart(), new TrackerPart(), new TrackerPart());
        Map map = (Map) holder.primary;
        Object main = map.get(TrackerTags.REGISTRATION);
        Object other = map.get(TrackerTags.OTHER_REGISTRATION);
        assertNotSame(main, other);
        // Action 2 returns both entries, the other registration before the main one; action 3
        // returns none; action 1 returns only the main one.
        assertEquals(Arrays.asList(other, main), holder.getEntriesForAction(2));
        assertEquals(Arrays.asList(), holder.getEntriesForAction(3));
        assertEquals(Arrays.asList(main), holder.getEntriesForAction(1));
    }

    /**
     * A candidate of the given type whose indexed node and child key are both built from key.
     */
    private static Candidate candidate(int type, String key) {
        return new Candidate(type, new IndexedNode(NodeKind.of(key), IndexSentinel.INSTANCE), new ChildKey(key), null);
    }

    @Test
    public void valueCandidatesPairSortedWithEachRegistration() {
        // The generator is rooted at /cfg, and each snapshot it builds should carry that exact
        // path.
        EventGenerator gen = new EventGenerator(new EventGenerator.Query(new Path("/cfg"), IndexSentinel.INSTANCE));
        InstallationHolder holder = new InstallationHolder(gen);
        // Each registration gets its own CoreContext, which runs tasks inline on the calling
        // thread.
        EventRegistration r1 = new EventRegistration(new CoreContext(Runnable::run));
        EventRegistration r2 = new EventRegistration(new CoreContext(Runnable::run));
        // Two candidates of type 5, listed b before a, plus one of type 1, so both filtering and
        // sorting show in the output.
        ArrayList receivers = new ArrayList(Arrays.asList(candidate(5, "b"), candidate(1, "c"), candidate(5, "a")));
        ArrayList out = new ArrayList();
        // For type 5, c is dropped, a and b are sorted by key, and each is paired with r1 and then
        // r2, giving a1 a2 b1 b2.
        holder.buildFilteredCandidates(out, 5, receivers, Arrays.asList(r1, r2), null);
        List<String> got = new ArrayList<>();
        for (Object o : out) {
            ActionPair pair = (ActionPair) o;
            assertSame(gen.path, pair.snapshot.ref.path);
            // Each snapshot's ref uses the repo of the registration it is paired with.
            assertSame(pair.registration.repo, pair.snapshot.ref.repo);
            got.add(pair.snapshot.getValue() + (pair.registration == r1 ? "1" : "2"));
        }
        assertEquals(Arrays.asList("a1", "a2", "b1", "b2"), got);
        out.clear();
        // Although c has type 1, asking for type 1 produces no pairs, so a matching type alone
        // does not make a pair.
        holder.buildFilteredCandidates(out, 1, receivers, Arrays.asList(r1), null);
        assertTrue(out.isEmpty());
    }

    @Test
    public void tasksNeedTheFirstFlag() {
        IndexedNode node = new IndexedNode(NodeKind.of("x"), IndexSentinel.INSTANCE);
        // The primary node has its first flag off and the secondary has it on, so only
        // getSecondaryTask returns the underlying node.
        InstallationHolder holder = new InstallationHolder(new CacheNode(node, false, true), new CacheNode(node, true, false), 4);
        assertNull(holder.getPrimaryTask());
        assertSame(node.node, holder.getSecondaryTask());
        // Swaps in a primary node whose first flag is true, which makes the primary task available
        // while the secondary is kept as the same object.
        InstallationHolder flagged = holder.withRequestFlags(node, true, false);
        assertSame(node.node, flagged.getPrimaryTask());
        assertSame(holder.secondary, flagged.secondary);
    }
}
