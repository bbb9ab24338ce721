package app.compat;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class Base64Uuid {

   public static final byte VERSION_FLAG = Byte.parseByte("01110000", 2);
   public static final byte VERSION_MASK = Byte.parseByte("00001111", 2);

   public static String generateId() {
      UUID uuid = UUID.randomUUID();
      ByteBuffer bb = ByteBuffer.wrap(new byte[17]);
      bb.putLong(uuid.getMostSignificantBits());
      bb.putLong(uuid.getLeastSignificantBits());
      byte[] bytes = bb.array();
      // Move the original first byte to the spare slot, then overwrite its high bits with the flag
      bytes[16] = bytes[0];
      bytes[0] = (byte)(bytes[16] & VERSION_MASK | VERSION_FLAG);
      // Flags 11: URL-safe, no padding, no line wrap
      String uuidStr = new String(Base64.encode(bytes, 11), Charset.defaultCharset());
      uuidStr = uuidStr.substring(0, 22);
      return uuidStr;
   }
}
