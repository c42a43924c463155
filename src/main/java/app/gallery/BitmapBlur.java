/*
 * Produces a blurred, smaller copy of a bitmap. The input is scaled to 40 % and copied as mutable,
 * then a stack blur of radius 8 runs in two passes. Each row is blurred into separate red, green
 * and blue arrays. Each column of those arrays is then blurred back into the pixel array, keeping
 * the original alpha. Both passes slide a 17-pixel window with triangular weights and repeat the
 * border pixel at the edges.
 */
package app.gallery;

import android.graphics.Bitmap;

import app.util2.DebugLog;

public class BitmapBlur {
    // Stack blur with radius 8 on a copy scaled to 40 %
    public static Bitmap fastBlur(Bitmap bitmap) {
        // E.g. a 50x50 input becomes Math.round(20.0) = 20 pixels on each side.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * 0.4f), Math.round(bitmap.getHeight() * 0.4f), false);
        // The copy is mutable so setPixels can write the result into it.
        Bitmap copy = scaledBitmap.copy(scaledBitmap.getConfig(), true);
        int width = copy.getWidth();
        int height = copy.getHeight();
        int pixelCount = width * height;
        int[] pixels = new int[pixelCount];
        DebugLog.log("pix", width + " " + height + " " + pixelCount);
        int widthMax = width - 1;
        int heightMax = height - 1;
        int channelLength = width * height;
        int[] red = new int[channelLength];
        int[] green = new int[channelLength];
        int[] blue = new int[channelLength];
        int maxDimension = Math.max(width, height);
        // Divides a weighted channel sum by 81, the sum of all weights
        int[] divTable = new int[256 * 81];
        // Weights run 1..9..1 across the window, so a channel sum is at most 255*81=20655, inside
        // the 20736-entry table.
        for (int i = 0; i < 20736; i++) {
            divTable[i] = i / 81;
        }
        // Circular stack of the 17 RGB values inside the blur window
        int[][] stack = new int[17][3];
        // Radius 8 gives the 17-slot stack and a centre weight of 9.
        int radius = 8;
        int radiusPlusOne = radius + 1;
        copy.getPixels(pixels, 0, width, 0, 0, width, height);
        // Edge offsets depend only on the position along the pass, so they are filled during the
        // first row (or column) and reused after.
        int[] edgeOffsets = new int[maxDimension];
        int rowIndex = 0;
        int rowOffset = 0;
        for (int y = 0; y < height; y++) {
            int redSum = 0;
            int greenSum = 0;
            int blueSum = 0;
            int redOutSum = 0;
            int greenOutSum = 0;
            int blueOutSum = 0;
            int redInSum = 0;
            int greenInSum = 0;
            int blueInSum = 0;
            // Primes the window for pixel 0. Left neighbours clamp to column 0 and right ones to
            // the last column, e.g. on a 5-wide row slots 9..16 hold columns 1,2,3,4,4,4,4,4.
            for (int i = -radius; i <= radius; i++) {
                int pixel = pixels[rowIndex + Math.min(widthMax, Math.max(i, 0))];
                int[] entry = stack[i + radius];
                entry[0] = (pixel >> 16) & 255;
                entry[1] = (pixel >> 8) & 255;
                entry[2] = pixel & 255;
                int weight = radiusPlusOne - Math.abs(i);
                redSum += entry[0] * weight;
                greenSum += entry[1] * weight;
                blueSum += entry[2] * weight;
                // The out sums cover the centre and left half and the in sums the right half. Each
                // step subtracts the out sum and adds the in sum, which shifts every weight by
                // one.
                if (i > 0) {
                    redInSum += entry[0];
                    greenInSum += entry[1];
                    blueInSum += entry[2];
                } else {
                    redOutSum += entry[0];
                    greenOutSum += entry[1];
                    blueOutSum += entry[2];
                }
            }
            // At the start the window's centre sits in slot 8.
            int stackPointer = 8;
            for (int x = 0; x < width; x++) {
                red[rowIndex] = divTable[redSum];
                green[rowIndex] = divTable[greenSum];
                blue[rowIndex] = divTable[blueSum];
                redSum -= redOutSum;
                greenSum -= greenOutSum;
                blueSum -= blueOutSum;
                // This slot holds the leftmost pixel, which leaves the window and is overwritten
                // by the pixel entering 9 columns to the right.
                int[] entry = stack[((stackPointer - 8) + 17) % 17];
                redOutSum -= entry[0];
                greenOutSum -= entry[1];
                blueOutSum -= entry[2];
                if (y == 0) {
                    edgeOffsets[x] = Math.min(x + 8 + 1, widthMax);
                }
                int pixel = pixels[rowOffset + edgeOffsets[x]];
                entry[0] = (pixel >> 16) & 255;
                entry[1] = (pixel >> 8) & 255;
                entry[2] = pixel & 255;
                redInSum += entry[0];
                greenInSum += entry[1];
                blueInSum += entry[2];
                redSum += redInSum;
                greenSum += greenInSum;
                blueSum += blueInSum;
                // The new centre slot moves from the in half to the out half.
                stackPointer = (stackPointer + 1) % 17;
                entry = stack[stackPointer % 17];
                redOutSum += entry[0];
                greenOutSum += entry[1];
                blueOutSum += entry[2];
                redInSum -= entry[0];
                greenInSum -= entry[1];
                blueInSum -= entry[2];
                rowIndex++;
            }
            rowOffset += width;
        }
        for (int x = 0; x < width; x++) {
            // Starts 8 rows above the top. Math.max clamps those rows to row 0, and the offset
            // stops advancing at the last row when the image is short.
            int offset = -8 * width;
            int redSum = 0;
            int greenSum = 0;
            int blueSum = 0;
            int redOutSum = 0;
            int greenOutSum = 0;
            int blueOutSum = 0;
            int redInSum = 0;
            int greenInSum = 0;
            int blueInSum = 0;
            for (int i = -8; i <= radius; i++) {
                int sourceIndex = Math.max(0, offset) + x;
                int[] entry = stack[i + radius];
                entry[0] = red[sourceIndex];
                entry[1] = green[sourceIndex];
                entry[2] = blue[sourceIndex];
                int weight = radiusPlusOne - Math.abs(i);
                redSum += red[sourceIndex] * weight;
                greenSum += green[sourceIndex] * weight;
                blueSum += blue[sourceIndex] * weight;
                if (i > 0) {
                    redInSum += entry[0];
                    greenInSum += entry[1];
                    blueInSum += entry[2];
                } else {
                    redOutSum += entry[0];
                    greenOutSum += entry[1];
                    blueOutSum += entry[2];
                }
                if (i < heightMax) {
                    offset += width;
                }
            }
            int pixelIndex = x;
            int stackPointer = 8;
            for (int y = 0; y < height; y++) {
                // -16777216 masks the alpha byte, so only the colour channels change.
                pixels[pixelIndex] = ((-16777216) & pixels[pixelIndex]) | (divTable[redSum] << 16) | (divTable[greenSum] << 8) | divTable[blueSum];
                redSum -= redOutSum;
                greenSum -= greenOutSum;
                blueSum -= blueOutSum;
                int[] entry = stack[((stackPointer - 8) + 17) % 17];
                redOutSum -= entry[0];
                greenOutSum -= entry[1];
                blueOutSum -= entry[2];
                if (x == 0) {
                    // Stores a row start, not a row number: the row 9 below, clamped to the last
                    // row.
                    edgeOffsets[y] = Math.min(y + 9, heightMax) * width;
                }
                int sourceIndex = edgeOffsets[y] + x;
                entry[0] = red[sourceIndex];
                entry[1] = green[sourceIndex];
                entry[2] = blue[sourceIndex];
                redInSum += entry[0];
                greenInSum += entry[1];
                blueInSum += entry[2];
                redSum += redInSum;
                greenSum += greenInSum;
                blueSum += blueInSum;
                stackPointer = (stackPointer + 1) % 17;
                entry = stack[stackPointer];
                redOutSum += entry[0];
                greenOutSum += entry[1];
                blueOutSum += entry[2];
                redInSum -= entry[0];
                greenInSum -= entry[1];
                blueInSum -= entry[2];
                pixelIndex += width;
            }
        }
        DebugLog.log("pix", width + " " + height + " " + pixels.length);
        copy.setPixels(pixels, 0, width, 0, 0, width, height);
        return copy;
    }
}
