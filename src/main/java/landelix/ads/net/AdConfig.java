package landelix.ads.net;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES key and IV of the ad-server payloads (StringCipher), built from landelix.ads.config.AdConfig's keys;
 * the IV takes the first 16 bytes of the secondary key.
 */
public final class AdConfig {
	public static final SecretKeySpec KEY_SPEC = new SecretKeySpec(landelix.ads.config.AdConfig.primaryKey.getBytes(), "AES");
	public static final IvParameterSpec IV_SPEC = new IvParameterSpec(landelix.ads.config.AdConfig.secondaryKey.getBytes(), 0, 16);
}
