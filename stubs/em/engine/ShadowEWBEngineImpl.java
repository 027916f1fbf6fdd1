// Stand-in for the whiteboard part of the IM SDK's native library (libemsdk, not to be had): a
// Robolectric shadow of the native methods of the project's em.engine.EWBEngineImpl, registered in
// robolectric.properties beside ShadowEMEngineImpl. One in-memory board per topic (the
// conference's chat group); each EWBEngineImpl is one member's engine on it.
package em.engine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import em.common.EMEngine;
import em.common.EWBEngine;

/**
 * A stroke runs from setMouseBegin through setMouseMove to setMouseEnd with the engine's pen
 * (colour, fill colour, width, shape); at its end it joins the board. A finished stroke, an undo
 * (this engine's last stroke) and a clear (the whole board) are board messages: every engine on
 * the board renders the board into a bitmap of its canvas (initCanvas / resizeCanvas; 1280x720
 * until its view reports one) and gets it through onSurfaceBitmap, then onAllMessagesReceived;
 * the author also gets onMessageSendSucceed. An engine that joins a board with strokes gets it the
 * same way. Points are kept relative to the author's canvas. Callbacks arrive on the main looper.
 */
@Implements(className = "em.engine.EWBEngineImpl", isInAndroidSdk = false)
public class ShadowEWBEngineImpl {

    /** A finished stroke: shape (EWBEngine.ShapeType value), colours, width, points (0..1). */
    public static final class Stroke {
        public final int shape;
        public final int color;
        public final int fillColor;
        public final int width;
        public final List<float[]> points = new ArrayList<>();
        final Member author;

        Stroke(Member author) {
            this.author = author;
            shape = author.shape;
            color = author.color;
            fillColor = author.fillColor;
            width = author.width;
        }
    }

    private static final class Member {
        final EWBEngineImpl engine;
        final Board board;
        int canvasWidth = 1280;
        int canvasHeight = 720;
        int shape = EWBEngine.ShapeType.PENCIL.value();
        int color = Color.BLACK;
        int fillColor = Color.BLACK;
        int width = 2;
        Stroke drawing;

        Member(EWBEngineImpl engine, Board board) {
            this.engine = engine;
            this.board = board;
        }
    }

    private static final class Board {
        final String topic;
        final List<Member> members = new ArrayList<>();
        final List<Stroke> strokes = new ArrayList<>();

        Board(String topic) {
            this.topic = topic;
        }
    }

    private static final Object SERVER = new Object();
    private static final Map<Long, Member> MEMBERS = new HashMap<>();
    private static final Map<String, Board> BOARDS = new HashMap<>();
    private static long nextPtr = 1;
    private static int nextMessage = 1;

    @RealObject
    private EWBEngineImpl realObject;

    /** The strokes on this engine's board, oldest first. */
    public List<Stroke> strokes() {
        synchronized (SERVER) {
            Member m = MEMBERS.get(realObject.nativePtr);
            return m == null ? new ArrayList<>() : new ArrayList<>(m.board.strokes);
        }
    }

    @Implementation
    protected long newEWBEngine(long emPtr, String topicID) {
        if (emPtr == 0 || topicID == null) return 0;
        Member m;
        long ptr;
        boolean drawn;
        synchronized (SERVER) {
            Board b = BOARDS.get(topicID);
            if (b == null) BOARDS.put(topicID, b = new Board(topicID));
            m = new Member(realObject, b);
            b.members.add(m);
            ptr = nextPtr++;
            MEMBERS.put(ptr, m);
            drawn = !b.strokes.isEmpty();
        }
        if (drawn) deliver(m);
        return ptr;
    }

    @Implementation
    protected void deleteEWBEngine(long ptr) {
        synchronized (SERVER) {
            Member m = MEMBERS.remove(ptr);
            if (m != null) m.board.members.remove(m);
        }
    }

    @Implementation
    protected boolean initCanvas(long ptr, int width, int height) {
        resizeCanvas(ptr, width, height);
        return member(ptr) != null;
    }

    @Implementation
    protected void resizeCanvas(long ptr, int width, int height) {
        Member m = member(ptr);
        if (m == null || width <= 0 || height <= 0) return;
        synchronized (SERVER) {
            m.canvasWidth = width;
            m.canvasHeight = height;
        }
    }

    @Implementation
    protected void setPenColor(long ptr, float r, float g, float b, float a) {
        Member m = member(ptr);
        if (m != null) m.color = Color.argb(a, r, g, b);
    }

    @Implementation
    protected void setFillColor(long ptr, float r, float g, float b, float a) {
        Member m = member(ptr);
        if (m != null) m.fillColor = Color.argb(a, r, g, b);
    }

    @Implementation
    protected void setLineWidth(long ptr, int lineWidth) {
        Member m = member(ptr);
        if (m != null) m.width = lineWidth;
    }

    @Implementation
    protected void setShapeType(long ptr, int shapeType) {
        Member m = member(ptr);
        if (m != null) m.shape = shapeType;
    }

    @Implementation
    protected void setMouseBegin(long ptr, int x, int y) {
        Member m = member(ptr);
        if (m == null) return;
        synchronized (SERVER) {
            m.drawing = new Stroke(m);
            m.drawing.points.add(point(m, x, y));
        }
    }

    @Implementation
    protected void setMouseMove(long ptr, int x, int y) {
        Member m = member(ptr);
        if (m == null) return;
        synchronized (SERVER) {
            if (m.drawing != null) m.drawing.points.add(point(m, x, y));
        }
    }

    @Implementation
    protected void setMouseEnd(long ptr, int x, int y) {
        Member m = member(ptr);
        if (m == null) return;
        synchronized (SERVER) {
            if (m.drawing == null) return;
            m.drawing.points.add(point(m, x, y));
            m.board.strokes.add(m.drawing);
            m.drawing = null;
        }
        publish(m);
    }

    /** Takes back this engine's last stroke; false when it has none on the board. */
    @Implementation
    protected boolean undo(long ptr, int undoType) {
        Member m = member(ptr);
        if (m == null) return false;
        synchronized (SERVER) {
            int last = -1;
            for (int i = 0; i < m.board.strokes.size(); i++) if (m.board.strokes.get(i).author == m) last = i;
            if (last < 0) return false;
            m.board.strokes.remove(last);
        }
        publish(m);
        return true;
    }

    @Implementation
    protected void clear(long ptr) {
        Member m = member(ptr);
        if (m == null) return;
        synchronized (SERVER) {
            m.board.strokes.clear();
        }
        publish(m);
    }

    private static float[] point(Member m, int x, int y) {
        return new float[] {x / (float) m.canvasWidth, y / (float) m.canvasHeight};
    }

    /** A board message from [author]: acknowledged to it, and the board goes to every member. */
    private static void publish(Member author) {
        EMEngine.EMMessageSendBlock sent;
        List<Member> members;
        synchronized (SERVER) {
            sent = new EMEngine.EMMessageSendBlock("wb" + (nextMessage++), 0);
            members = new ArrayList<>(author.board.members);
        }
        post(() -> author.engine.onMessageSendSucceed(sent));
        for (Member m : members) deliver(m);
    }

    /** [m] receives its board: rendered into a bitmap of its canvas, then all messages received. */
    private static void deliver(Member m) {
        post(() -> {
            Bitmap frame;
            EMEngine.EMMessagesReceived received;
            synchronized (SERVER) {
                frame = render(m);
                received = new EMEngine.EMMessagesReceived(m.board.topic, m.board.strokes.size(), nextMessage - 1);
            }
            m.engine.onSurfaceBitmap(frame);
            m.engine.onAllMessagesReceived(received);
        });
    }

    private static Bitmap render(Member m) {
        int w = m.canvasWidth, h = m.canvasHeight;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (Stroke s : m.board.strokes) {
            float[] a = s.points.get(0), z = s.points.get(s.points.size() - 1);
            float left = Math.min(a[0], z[0]) * w, top = Math.min(a[1], z[1]) * h;
            float right = Math.max(a[0], z[0]) * w, bottom = Math.max(a[1], z[1]) * h;
            boolean fill = s.shape == EWBEngine.ShapeType.OVAL_FILL.value() || s.shape == EWBEngine.ShapeType.RECTANGLE_FILL.value();
            paint.setStyle(fill ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(fill ? s.fillColor : s.color);
            paint.setStrokeWidth(s.width);
            if (s.shape <= EWBEngine.ShapeType.OVAL_CURVE.value()) {
                canvas.drawOval(left, top, right, bottom, paint);
            } else if (s.shape <= EWBEngine.ShapeType.RECTANGLE_CURVE.value()) {
                canvas.drawRect(left, top, right, bottom, paint);
            } else if (s.shape == EWBEngine.ShapeType.LINE.value()) {
                canvas.drawLine(a[0] * w, a[1] * h, z[0] * w, z[1] * h, paint);
            } else {
                Path path = new Path();
                path.moveTo(a[0] * w, a[1] * h);
                for (float[] p : s.points) path.lineTo(p[0] * w, p[1] * h);
                canvas.drawPath(path, paint);
            }
        }
        return bitmap;
    }

    private static Member member(long ptr) {
        synchronized (SERVER) {
            return MEMBERS.get(ptr);
        }
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
