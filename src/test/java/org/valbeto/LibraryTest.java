/*
 * Checks the BAR reader on hand-built blocks. Also checks the block-size cap, path cleaning and
 * the RLE rules.
 */
package org.valbeto;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.nio.ByteBuffer;

import org.junit.Test;
import org.valbeto.algo.RLE;
import org.valbeto.block.BlockMan;
import org.valbeto.helper.StringHelper;
import org.valbeto.stream.BARInputStream;

public class LibraryTest{
  private static final byte[] BANANA=block(3,6,new int[]{0,1,99,2,110,2},0xD4,0);
  // Codes of two lengths across byte boundaries; both RLE stages count.
  private static final byte[] RAW=block(-1,11,new int[]{0,2,1,2,5,2,97,3,98,3},0xDD,0x56,0x02);

  /**
   * A block: BWT index, length, code lengths as value-length pairs, count, then codes.
   */
  private static byte[] block(int idx,int count,int[] lens,int... codes){
    // Layout: 4-byte index, 4-byte size, 256 code lengths, 4-byte count, then codes. The size
    // counts all bytes after the first eight.
    ByteBuffer buf=ByteBuffer.allocate(268+codes.length);
    buf.putInt(idx).putInt(260+codes.length);
    for(int i=0;i<lens.length;i+=2){
      // Absolute puts leave the position at 8, and unlisted values keep length 0.
      buf.put(8+lens[i],(byte)lens[i+1]);
    }
    buf.position(264);
    buf.putInt(count);
    for(int c:codes){
      buf.put((byte)c);
    }
    return buf.array();
  }

  @Test(expected=EOFException.class)
  public void decodesBwtBlockThenEndsWithEOF()throws IOException{
    InputStream in=new ByteArrayInputStream(BANANA);
    assertEquals("banana",new String(new BARInputStream(in,false).read()));
    // The first reader drained the stream, so this read must end with EOFException.
    new BARInputStream(in,true).read();
  }

  @Test
  public void decodesRawBlockWithRuns()throws IOException{
    BARInputStream bar=new BARInputStream(new ByteArrayInputStream(RAW),false);
    assertEquals("abababababaaaaaaa",new String(bar.read()));
  }

  @Test
  public void forgeConsumesBlockUnread()throws IOException{
    InputStream in=new SequenceInputStream(new ByteArrayInputStream(BANANA),new ByteArrayInputStream(RAW));
    // With true, read returns null but still consumes BANANA, so the next reader starts at RAW and
    // gets its 17 bytes.
    assertNull(new BARInputStream(in,true).read());
    assertEquals(17,new BARInputStream(in,false).read().length);
  }

  @Test(expected=IOException.class)
  public void refusesNegativeBlockSize()throws IOException{
    // Index 0 is followed by a size field with all bits set, which reads as negative.
    new BARInputStream(new ByteArrayInputStream(new byte[]{0,0,0,0,-1,-1,-1,-1}),true).read();
  }

  @Test
  public void capsBlockSizeAndCleansPath(){
    assertEquals(1024000,BlockMan.getBlock(2000000));
    assertEquals(500,BlockMan.getBlock(500));
    assertEquals("a/b",StringHelper.cleanString("a\\b",'\\','/'));
  }

  @Test
  public void rleCountIsUnsignedAndRestartsTheRun(){
    // The count byte 200 is read unsigned, so the output is 4 + 200 = 204 bytes.
    assertEquals(204,RLE.decode(new byte[]{1,1,1,1,(byte)200}).length);
    // The fifth zero is a count of none. The next four zeros start a fresh run, and the final 1
    // adds one copy, giving nine zeros.
    assertArrayEquals(new byte[9],RLE.decode(new byte[]{0,0,0,0,0,0,0,0,0,1}));
  }
}
