/*
 * Wraps one private preferences file with string and boolean accessors. It also adds static
 * helpers that turn a password into a salted PBKDF2 string and check a password against that
 * string. Every instance opens the same file, so a value put through one instance is read by any
 * other.
 */
package session;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * The signed-in (or guest) user's keys, kept in private SharedPreferences. A missing string reads
 * as "".
 */
public class UserSession {
    private final SharedPreferences preferences;

    public UserSession(Context context) {
        preferences = context.getSharedPreferences("user_session", Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk later, so a get right
        // after a put already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, String value) { putString(key, value); }

    public void putBoolean(String key, Boolean value) {
        // The Boolean is unboxed here, so a null value throws.
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        // A key that was never set reads as false.
        return preferences.getBoolean(key, false);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public String get(String key) { return getString(key); }

    public void clear() {
        // Removes every key, so afterwards every boolean reads false.
        preferences.edit().clear().apply();
    }

    /** A salted PBKDF2 hash of the password ("salt:hash", Base64), kept in place of the password itself. */
    public static String hashPassword(String password) {
        // The 16 salt bytes become 24 Base64 characters and the 32-byte key becomes 44, so the
        // stored string is 69 characters long. Base64 never produces ':', so splitting on it
        // recovers both parts.
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(pbkdf2(password, salt), Base64.NO_WRAP);
    }

    /** Whether password is the one that hashPassword turned into stored. */
    public static boolean passwordMatches(String stored, String password) {
        // A stored value that does not split into exactly two parts gives false without hashing
        // anything.
        String[] parts = stored.split(":");
        // Hashing with the salt decoded from the stored string reproduces the key only for the
        // same password. isEqual returns false when the arrays differ in length.
        return parts.length == 2 && MessageDigest.isEqual(Base64.decode(parts[1], Base64.NO_WRAP),
                pbkdf2(password, Base64.decode(parts[0], Base64.NO_WRAP)));
    }

    private static byte[] pbkdf2(String password, byte[] salt) {
        try {
            // Runs 10,000 HMAC-SHA1 iterations and asks for 256 bits, so 32 bytes come back.
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
        } catch (GeneralSecurityException e) {
            // A missing algorithm becomes an unchecked exception, so callers need no checked
            // handling.
            throw new IllegalStateException(e);
        }
    }
}
