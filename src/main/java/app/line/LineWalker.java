package app.line;

import r9.i_2;
import r9.o_2;

import v9.b_2;

/**
 * Walks lines across the grid handed to the constructor; `grid` and `rayCaster` are built once and
 * never reassigned.
 */
public final class LineWalker {
   public final b_2 grid;
   public final w9.a_2 rayCaster;

   public LineWalker(b_2 grid) throws i_2 {
      this.grid = grid;
      this.rayCaster = new w9.a_2(grid, 10, grid.b / 2, grid.c / 2);
   }

   // Moves the point one unit further away from the given centre on both axes.
   public static o_2 offsetOutward(o_2 vertex,  float centroidX,  float centroidY) {
       float xWithOffset;
       float yWithOffset;

      if (vertex.a < centroidX) {
         xWithOffset = vertex.a - 1.0F;
      } else {
         xWithOffset = vertex.a + 1.0F;
      }

      if (vertex.b < centroidY) {
         yWithOffset = vertex.b - 1.0F;
      } else {
         yWithOffset = vertex.b + 1.0F;
      }

      return new o_2(xWithOffset, yWithOffset);
   }

   /**
    * Moves 1/(steps+1) of the way from `from` to `to`. Example: (0, 0) to (10, 20) with steps 1
    * gives (5, 10). With steps -1 the float division by zero yields Infinity or NaN rather than
    * throwing.
    */
   public static o_2 interpolate(o_2 from, o_2 to, int steps) {
      return new o_2(
         from.a + (to.a - from.a) / (float)(steps + 1), from.b + (to.b - from.b) / (float)(steps + 1)
      );
   }

   public final boolean isInside(o_2 point) {
      return point.a >= 0.0F && point.a < (float)this.grid.b && point.b > 0.0F && point.b < (float)this.grid.c;
   }

   // Walks the line with Bresenham's algorithm and counts the changes between set and unset pixels.
   public final int countTransitions(o_2 start, o_2 end) {
       int x1 = (int)start.a;
       int y1 = (int)start.b;
       int x2 = (int)end.a;
       int y2 = (int)end.b;
       // Steep lines swap axes so x always advances one unit per iteration. Lookups swap back so
       // they use the original order.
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
       // Starting the error at -dx/2 makes y step near the midpoint of each run.
       int error = -dx / 2;
       int yStep = y1 < y2 ? 1 : -1;
       int xStep = x1 < x2 ? 1 : -1;
       int transitions = 0;
       // The start point is the first reference value, so a start equal to the end returns 0.
       boolean lastPixel = this.grid.b(steep ? y1 : x1, steep ? x1 : y1);

      // The end pixel is never visited, so a change that happens only on the end pixel is not
      // counted.
      for(int x = x1; x != x2; x += xStep) {
          boolean pixel = this.grid.b(steep ? y1 : x, steep ? x : y1);
         if (pixel != lastPixel) {
            transitions++;
            lastPixel = pixel;
         }

         error += dy;
         if (error > 0) {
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
