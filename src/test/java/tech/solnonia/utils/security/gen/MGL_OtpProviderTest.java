/*
 * Checks MGL_OtpProvider and its TOTP parts against RFC 6238 SHA-1 vectors, against the current
 * clock, and with missing input. codeAt mirrors the provider's steps: it turns seconds into a
 * window counter using the provider's default interval, then passes that counter to
 * PasscodeGenerator with the given digit count.
 */
package tech.solnonia.utils.security.gen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MGL_OtpProviderTest {

    // Base32 of the RFC 6238 SHA-1 test key "12345678901234567890"
    private static final String RFC_SECRET = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ";

    /**
     * Builds the signing oracle from the Base32 secret, so the test vectors go through the same
     * decoding path the provider uses.
     */
    private static String codeAt(long seconds, int length) throws Exception {
        long counter = new TotpCounter(MGL_OtpProvider.DEFAULT_INTERVAL).getValueAtTime(seconds);
        return new PasscodeGenerator(AccountDb.getSigningOracle(RFC_SECRET), length).generateResponseCode(counter);
    }

    @Test
    void rfc6238Vectors() throws Exception {
        assertEquals("94287082", codeAt(59, 8));
        assertEquals("07081804", codeAt(1111111109L, 8));
        // The 6-digit code is the last six digits of the 8-digit one at the same time: 94287082
        // gives 287082.
        assertEquals("287082", codeAt(59, 6));
    }

    @Test
    void nextCodeIsTheCurrentTotpCode() throws Exception {
        // The clock is read before and after the call. If a window boundary falls between the
        // readings, the code can match either window, so both are accepted.
        long before = System.currentTimeMillis() / 1000;
        String code = new MGL_OtpProvider().getNextCode("alice", RFC_SECRET);
        long after = System.currentTimeMillis() / 1000;
        assertTrue(code.matches("\\d{6}"));
        assertTrue(code.equals(codeAt(before, 6)) || code.equals(codeAt(after, 6)));
    }

    @Test
    void challengeResponse() throws Exception {
        MGL_OtpProvider provider = new MGL_OtpProvider();
        // With a challenge the response must be 9 digits, and with a null challenge it falls back
        // to a 6-digit code.
        assertTrue(provider.respondToChallenge("alice", RFC_SECRET, "challenge").matches("\\d{9}"));
        assertTrue(provider.respondToChallenge("alice", RFC_SECRET, null).matches("\\d{6}"));
    }

    @Test
    void missingAccountOrSecretThrows() {
        MGL_OtpProvider provider = new MGL_OtpProvider();
        // A null account, a null secret and an empty secret must each raise OtpSourceException.
        assertThrows(OtpSourceException.class, () -> provider.getNextCode(null, RFC_SECRET));
        assertThrows(OtpSourceException.class, () -> provider.getNextCode("alice", null));
        assertThrows(OtpSourceException.class, () -> provider.getNextCode("alice", ""));
    }

    @Test
    void totpCounterRules() {
        // With a 30-second window the counter is the floor of time over 30: 29 gives 0 and 95
        // gives 3, and window 3 starts at 90. With start time 400, time 370 gives (370 - 400) / 30
        // = -1. A negative time, a zero interval and a negative start time are all rejected.
        TotpCounter counter = new TotpCounter(30);
        assertEquals(0, counter.getValueAtTime(29));
        assertEquals(3, counter.getValueAtTime(95));
        assertEquals(90, counter.getValueStartTime(3));
        assertEquals(-1, new TotpCounter(30, 400).getValueAtTime(370));
        assertThrows(IllegalArgumentException.class, () -> counter.getValueAtTime(-1));
        assertThrows(IllegalArgumentException.class, () -> new TotpCounter(0));
        assertThrows(IllegalArgumentException.class, () -> new TotpCounter(30, -1));
    }
}
