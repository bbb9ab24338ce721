/*
 * Holds a message schema, an info string and an object array, and decodes a flags integer from the
 * start of info when constructed. getSyntax derives a syntax number from those flags.
 */
package app.compat;

public final class MessageInfo {
  public final MessageType schema;

  public final String info;

  public final Object[] objects;

  /** 从 info 开头解码得到的标志位。 */
  public final int flags;

  public MessageInfo(MessageType schema, String info, Object[] objects) {
    this.schema = schema;
    this.info = info;
    this.objects = objects;
    //读取  info 中的位标志
    char value = info.charAt(0);
    // A char below 0xd800 is the whole value. For example, 0x0005 gives flags 5.
    if (value < 0xd800) {
      this.flags = value;
    } else {
      // 每个字符携带 13 位，直到遇到小于 0xd800 的字符
      int result = value & 0x1fff; //获取 value 的低 13 位
      // Each char adds 13 bits starting at bit 13 until a char below 0xd800 ends the value. For
      // example, 0xd801 then 0x0002 gives 1 | (2 << 13) = 16385. If info ends before such a char,
      // charAt throws.
      for (int i = 1, shift = 13; true; i++, shift += 13) {
        value = info.charAt(i);
        if (value < 0xd800) {
          result |= value << shift;
          break;
        }
        result |= (value & 0x1fff) << shift; //获取 value 低 13 位
      }
      this.flags = result;
    }
  }

  public final int getSyntax() {
    // Bit 0 takes priority over bit 2. For example, flags 5 gives 1, flags 4 gives 3, and flags 0
    // gives 2.
    if ((flags & 1) != 0) {
      return 1; 
    }
    if ((flags & 4) == 4) {
      return 3;
    }
    return 2;
  }

  public final String getInfo() {
    return info;
  }

  public final Object[] getObjects() {
    return objects;
  }

  public final MessageType getSchema() {
    return schema;
  }
}
