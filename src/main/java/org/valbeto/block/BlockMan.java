/*
 * Clamps a requested size to a fixed block limit of 1024000.
 */
package org.valbeto.block;

/**
 * This class is thread-safe.
 */
public class BlockMan{
  private static final int _block_size=1024000;

  /**
   * For example, 2000000 yields 1024000, 500 yields 500, and negative sizes pass through
   * unchanged.
   */
  public static int getBlock(int tsize){
    if(tsize>_block_size){
      return _block_size;
    } else if(tsize<=_block_size){
      return tsize;
    }
    return _block_size;
  }
}
