/*
 * Tests storage helpers: FileStorage reads, writes, appends and misses under a temporary folder
 * and agrees with PermanentCache read at the absolute path; stored values of each kind survive a
 * JSON round trip into a map that keeps its earlier entries; and AES encryption round-trips while
 * a short input decrypts to nothing.
 */
package app.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.cache.PermanentCache;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void fileStorageKeepsWritesAppendsAndMissesOnDisk() throws Exception {
        FileStorage storage = new FileStorage(new PermanentCache());
        File file = new File(folder.getRoot(), "nested/dir/notes.txt");

        // A file that does not exist yet reads as null rather than throwing.
        assertNull(storage.readText(file));
        // This write reports false and leaves nothing behind, since the text read back later has
        // no trace of it.
        assertFalse(storage.writeText(file, "lost", true));
        // Mask 4 leaves the third parameter at its default in place of the true passed here; with
        // that default, the same write succeeds and the next call appends to it.
        assertTrue(TextWriter.TextWriterDefaults.writeText(storage, file, "héllo", true, 4, null));
        assertTrue(storage.writeText(file, " world", true));
        assertEquals("héllo world", storage.readText(file));
        // Decoding the cache's bytes as UTF-8 gives the same text, so the non-ASCII character was
        // stored in UTF-8.
        assertEquals("héllo world", new String(new PermanentCache().read(file.getAbsolutePath()), "UTF-8"));

        assertTrue(storage.writeBytes(file, new byte[] {1, 2}));
        assertArrayEquals(new byte[] {1, 2}, storage.readBytes(file));
        // Writing bytes to a directory fails and returns false instead of throwing.
        assertFalse(storage.writeBytes(folder.getRoot(), new byte[] {3}));
    }

    @Test
    public void storedValuesRoundTripThroughJson() throws Exception {
        Map<String, String> strings = new LinkedHashMap<>();
        strings.put("a", "1");
        strings.put("b", "two");
        HashMap<String, StoredValue> values = new HashMap<>();
        values.put("s", StringValue.of("text"));
        values.put("i", IntValue.of(-7));
        values.put("l", LongValue.of(1L << 40));
        values.put("f", FloatValue.of(1.5f));
        values.put("b", BooleanValue.of(true));
        values.put("m", StringMapValue.of(strings));

        HashMap<String, StoredValue> read = new HashMap<>();
        read.put("kept", IntValue.of(1));
        // fromJson adds into read rather than replacing it, so the earlier kept entry survives;
        // the expected map gains the same entry on the next line.
        StoredValuesKt.fromJson(StoredValuesKt.toJson(values), read);

        values.put("kept", IntValue.of(1));
        assertEquals(values, read);
        assertThrows(IllegalArgumentException.class,
            () -> StoredValuesKt.fromJson("{\"x\":{\"type\":\"int\",\"value\":1}}", read));
    }

    @Test
    public void aesRoundTripsAndRejectsShortInput() throws Exception {
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(128);
        SecretKey key = generator.generateKey();
        byte[] data = "twenty bytes of data".getBytes("UTF-8");

        byte[] encrypted = AesKt.encrypt(data, key);

        assertEquals(48, encrypted.length);
        assertArrayEquals(data, AesKt.decrypt(encrypted, key));
        // A 15-byte input decrypts to an empty array instead of throwing.
        assertEquals(0, AesKt.decrypt(new byte[15], key).length);
    }
}
