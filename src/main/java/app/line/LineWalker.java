/*
 * Geometry helpers over a ZXing bit matrix. countTransitions walks a straight segment between two
 * points and counts how often the pixel colour flips. offsetOutward and interpolate derive new
 * points, and isInside bounds-checks a point. The constructor also builds a WhiteRectangleDetector
 * over the same matrix and fails with NotFoundException if that detector cannot be created.
 */
package app.line;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.detector.WhiteRectangleDetector;

public final class LineWalker {
   public final BitMatrix grid;
   public final WhiteRectangleDetector rayCaster;

   public LineWalker(BitMatrix grid) throws NotFoundException {
      this.grid = grid;
      // The detector's starting square has side 10 and is centred at (width/2, height/2).
      this.rayCaster = new WhiteRectangleDetector(grid, 10, grid.getWidth() / 2, grid.getHeight() / 2);
   }

   // Moves the point one unit further away from the given centre on both axes.
   public static ResultPoint offsetOutward(ResultPoint vertex,  float centroidX,  float centroidY) {
       float xWithOffset;
       float yWithOffset;

      if (vertex.getX() < centroidX) {
         xWithOffset = vertex.getX() - 1.0F;
      } else {
         xWithOffset = vertex.getX() + 1.0F;
      }

      if (vertex.getY() < centroidY) {
         yWithOffset = vertex.getY() - 1.0F;
      } else {
         yWithOffset = vertex.getY() + 1.0F;
      }

      return new ResultPoint(xWithOffset, yWithOffset);
   }

   /**
    * Moves 1/(steps+1) of the way from 'from' to 'to'. For example, (0,0) to (10,20) with steps 1
    * gives (5,10).
    */
   public static ResultPoint interpolate(ResultPoint from, ResultPoint to, int steps) {
      return new ResultPoint(
         from.getX() + (to.getX() - from.getX()) / (float)(steps + 1), from.getY() + (to.getY() - from.getY()) / (float)(steps + 1)
      );
   }

   public final boolean isInside(ResultPoint point) {
      // Column 0 counts as inside, but row 0 counts as outside because y must be strictly
      // positive.
      return point.getX() >= 0.0F && point.getX() < this.grid.getWidth() && point.getY() > 0.0F && point.getY() < this.grid.getHeight();
   }

   // Walks the line with Bresenham's algorithm and counts the changes between set and unset pixels.
   public final int countTransitions(ResultPoint start, ResultPoint end) {
       int x1 = (int)start.getX();
       int y1 = (int)start.getY();
       int x2 = (int)end.getX();
       int y2 = (int)end.getY();
       // For steep lines the axes are swapped so that the loop advances along the longer axis one
       // pixel at a time. Each grid.get swaps them back.
       boolean steep = Math.abs(y2 - y1) > Math.abs(x2 - x1);
      if (steep) {
          int temp = x1;
         x1 = y1;
         y1 = temp;
         temp = x2;
         x2 = y2;
         y2 = temp;
      }

       int dx = Math.abs(x2 - x1);
       int dy = Math.abs(y2 - y1);
       // Starting the error at -dx/2 makes the minor coordinate step near the midpoint of each
       // run.
       int error = -dx / 2;
       int yStep = y1 < y2 ? 1 : -1;
       int xStep = x1 < x2 ? 1 : -1;
       int transitions = 0;
       boolean lastPixel = this.grid.get(steep ? y1 : x1, steep ? x1 : y1);

      // The loop stops before x2, so the end pixel is never sampled. For (0,5) to (3,5), only x =
      // 0, 1 and 2 are read.
      for(int x = x1; x != x2; x += xStep) {
          boolean pixel = this.grid.get(steep ? y1 : x, steep ? x : y1);
         if (pixel != lastPixel) {
            transitions++;
            lastPixel = pixel;
         }

         error += dy;
         if (error > 0) {
            // Once the minor coordinate has reached y2, the walk ends early instead of stepping
            // past it.
            if (y1 == y2) {
               break;
            }

            y1 += yStep;
            error -= dx;
         }
      }

      return transitions;
   }
}
