/*
 * Expands runs in which four equal bytes are followed by an unsigned count of extra copies.
 */
package org.valbeto.algo;

import java.io.ByteArrayOutputStream;

/**
 * Run-length stage.
 */
public class RLE{

  /**
   * After four equal bytes the next byte counts further copies; counting then starts afresh.
   */
  public static byte[] decode(byte[] in){
    ByteArrayOutputStream out=new ByteArrayOutputStream(in.length);
    int run=0;
    int last=-1;
    for(int i=0;i<in.length;i++){
      int b=in[i];
      out.write(b);
      run=b==last?run+1:1;
      last=b;
      if(run==4&&++i<in.length){
        for(int c=in[i]&0xff;c>0;c--){
          out.write(b);
        }
        // Resetting to 0 means the next equal byte starts a new run instead of continuing this
        // one.
        run=0;
      }
    }
    return out.toByteArray();
  }
}
