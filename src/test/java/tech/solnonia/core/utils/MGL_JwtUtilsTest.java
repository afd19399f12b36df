/*
 * Tests MGL_JwtUtils: signing tokens with an HS512 key given as Base64 text, reading their claims
 * back and verifying them. Rejection is checked for a wrong key, a swapped payload, an expired
 * token and a null token. Claims with an id key are expected to replace the given subject.
 */
package tech.solnonia.core.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

import io.jsonwebtoken.Claims;

class MGL_JwtUtilsTest {

    // HS512 needs at least 64 key bytes after Base64 decoding
    private static final String KEY = "A".repeat(81);
    /**
     * Different key of the same length, used to check that a token signed with KEY fails under it.
     */
    private static final String OTHER_KEY = "B".repeat(81);

    @Test
    void generateReadAndVerify() throws Exception {
        // The last argument is the expiry; with 0, the token fails verification after a 1.1 s
        // sleep.
        String token = MGL_JwtUtils.generateToken(KEY, "alice", 60);
        assertEquals("alice", MGL_JwtUtils.getClm(token, KEY).getSubject());
        assertTrue(MGL_JwtUtils.verifyToken(token, KEY));
        // Parsing through getParser gives the same subject as getClm.
        assertEquals("alice", MGL_JwtUtils.getParser(KEY).parseClaimsJws(token).getBody().getSubject());

        // a key whose Base64 text leaves one character over
        String oddKey = KEY + "A";
        assertTrue(MGL_JwtUtils.verifyToken(MGL_JwtUtils.generateToken(oddKey, "carol", 60), oddKey));
    }

    @Test
    void claimsIdBecomesSubject() throws Exception {
        // When the claims contain the id key, the subject becomes its string value "42" and the
        // subject argument is ignored.
        String token = MGL_JwtUtils.generateToken(KEY, Map.of(MGL_JwtUtils.CLAIMS_KEY_ID, 42,
                MGL_JwtUtils.CLAIMS_KEY_NAME, "bob"), "ignored", 60);
        Claims claims = MGL_JwtUtils.getClm(token, KEY);
        assertEquals("42", claims.getSubject());
        assertEquals("bob", claims.get(MGL_JwtUtils.CLAIMS_KEY_NAME));

        String withoutId = MGL_JwtUtils.generateToken(KEY, Map.of(MGL_JwtUtils.CLAIMS_KEY_NAME, "bob"), "alice", 60);
        assertEquals("alice", MGL_JwtUtils.getClm(withoutId, KEY).getSubject());
    }

    @Test
    void rejectsWrongKeyTamperedAndExpiredTokens() throws Exception {
        String token = MGL_JwtUtils.generateToken(KEY, "alice", 60);
        assertFalse(MGL_JwtUtils.verifyToken(token, OTHER_KEY));

        String[] parts = token.split("\\.");
        // Combines this token's header and signature with another token's payload; the signature
        // no longer matches, so verification returns false.
        String tampered = parts[0] + "." + MGL_JwtUtils.generateToken(KEY, "mallory", 60).split("\\.")[1] + "." + parts[2];
        assertFalse(MGL_JwtUtils.verifyToken(tampered, KEY));

        String expired = MGL_JwtUtils.generateToken(KEY, "alice", 0);
        Thread.sleep(1100);
        assertFalse(MGL_JwtUtils.verifyToken(expired, KEY));
        // A null token returns false rather than throwing.
        assertFalse(MGL_JwtUtils.verifyToken(null, KEY));
    }

    @Test
    void negativeExpiryThrows() {
        // A negative expiry throws NullPointerException.
        assertThrows(NullPointerException.class, () -> MGL_JwtUtils.generateToken(KEY, "alice", -1));
    }
}
