/*
 * Holds a grid of bytes stored row by row as bytes[y][x], with width columns and height rows. get,
 * set and setBit all take x before y, and toString renders the grid as text.
 */
package app.codec.matrix;

public final class ByteMatrix {

    public final byte[][] bytes;
    
    public final int width;


    public final int height;

    public ByteMatrix(int width, int height) {
        // Rows come first, so bytes[y] is one row of width cells, and an x of width or more throws
        // ArrayIndexOutOfBoundsException.
        bytes = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public byte get(int x, int y) {
        return bytes[y][x];
    }

    public void set(int x, int y, int value) {
        // The int is narrowed to a byte, so 256 stores 0 and 255 stores -1.
        bytes[y][x] = (byte) value;
    }

    public void setBit(int x, int y, boolean value) {
        bytes[y][x] = value ? (byte) 1 : (byte) 0;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(2 * width * height + 2);
        for (int y = 0; y < height; y++) {
            byte[] bytesY = bytes[y];
            for (int x = 0; x < width; x++) {
                // Each cell takes two characters: 0 and 1 print with a leading space, and any
                // other value prints as two spaces. For example, a row holding 1 then 2 gives " 1
                // " and a newline.
                switch (bytesY[x]) {
                    case 0:
                        result.append(" 0");
                        break;
                    case 1:
                        result.append(" 1");
                        break;
                    default:
                        result.append("  ");
                        break;
                }
            }
            result.append('\n');
        }
        return result.toString();
    }

}
