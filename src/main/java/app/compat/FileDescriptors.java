/*
 * Static wrappers around android.system.Os for seeking, duplicating and closing file descriptors,
 * with ErrnoException passed on to the caller.
 */
package app.compat;

import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;

public abstract class FileDescriptors {

  /**
   * Returns the new offset. whence takes the usual lseek constants.
   */
  public static long seekFd(FileDescriptor fd, long offset, int whence) throws ErrnoException {
	  return Os.lseek(fd, offset, whence);
		
  }

  public static FileDescriptor dupFd(FileDescriptor fd) throws ErrnoException {
    return Os.dup(fd);
  }

  public static void closeFd(FileDescriptor fd) throws ErrnoException {
    Os.close(fd);
  }
}
