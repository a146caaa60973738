/*
 * Runs on-device text recognition behind a remote recognizer interface: init loads the native
 * library and model assets into the process-wide OcrState, detect turns a camera frame or bitmap
 * into a DocumentResult, and release unloads the model and stops analytics reporting. detect
 * converts YUV bytes into an upright ARGB bitmap through RenderScript, runs the native engine, and
 * reads back flat tab- and pipe-separated strings for page, blocks, paragraphs, lines, elements
 * and characters. It links these bottom-up by parent index into a tree, then flattens the tree
 * into TextPage, TextBlock and TextLine objects. Analytics state lives in the shared HaSdkHub
 * singleton and its static maps. init must run before detect, because detect needs the context
 * that init sets.
 */
package ocr2;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.RemoteException;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.ScriptIntrinsicYuvToRGB;
import android.renderscript.Type;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.feature.dynamic.IObjectWrapper;
import com.huawei.hms.feature.dynamic.ObjectWrapper;
import com.huawei.hms.mlkit.ocr.impl.OcrEngineDelegate;
import com.huawei.hms.support.hianalytics.HiAnalyticsUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.UUID;
import java.util.regex.Pattern;

import analyticslog.HaConfig;
import analyticslog.HaEvent;
import analyticslog.HaEventMapper;
import analyticslog.HaLog;
import analyticslog.HaSdkHub;
import analyticslog.HaTimerTask;

import app.splitinstall.AnalyticsReporter;
import app.util3.CommonUtils;

import common.ContentValueHolder;

import ocr.DocumentResult;
import ocr.ImageFrame;
import ocr.RecognizerOptions;
import ocr.RemoteRecognizerStub;
import ocr.TextBlock;
import ocr.TextLine;
import ocr.TextPage;

import ocrmodel.OcrModelHolder;

import ocrsupport.OcrLog;
import ocrsupport.YuvConverter;

import recognition.ResultHolder;
import recognition.TextUnit;

public final class OcrService extends RemoteRecognizerStub {
    /**
     * Shared analytics hub, taken from the singleton by initAnalytics. detect assigns it again at
     * the start of every call, before the closing report dereferences it.
     */
    public HaSdkHub analytics = null;
    /**
     * Timing event for the current detect call. Its startTime is set only when analytics may run,
     * and a null startTime makes the closing step of detect skip the report.
     */
    public HaEvent analyticsEvent = null;
    /**
     * Cached RenderScript converter, created by init and cleared by release. While it is null,
     * detect replaces every YUV frame with a blank 32x32 bitmap.
     */
    public YuvConverter yuvConverter;

    /**
     * Application context unwrapped in init. detect passes it to initAnalytics, which calls
     * getApplicationContext on it, so calling detect before init throws a NullPointerException.
     */
    public Context context = null;

    static {
        new OcrService();
    }

    /**
     * Points the shared hub at the application context and at a config built from the bundle, then
     * starts a fresh event. With no bundle, a default HaConfig is used. With a bundle, the
     * remaining fields are read from its keys as given. The event's start time is stamped only
     * when the hub is neither forbidden nor unable to initialise. The end of detect reads that
     * stamp both to decide whether to report and to compute elapsed time.
     */
    public final void initAnalytics(Context ctx, Bundle bundle) {
        HaSdkHub hub = HaSdkHub.INSTANCE;
        this.analytics = hub;
        Objects.requireNonNull(hub);
        hub.context = ctx.getApplicationContext();
        HaConfig haConfig;
        if (bundle == null) {
            haConfig = new HaConfig();
        } else {
            String packageName = bundle.getString("packageName");
            // Both null and the empty string trigger the fallback to the context's own package
            // name, so a bundle without the key still yields a usable package name.
            if (packageName == null || packageName.equals("")) {
                Pattern pattern = HaLog.PATTERN;
                if (!TextUtils.isEmpty("packageName from bundle is null.")) {
                    HaLog.warn("packageName from bundle is null.");
                }
                packageName = ctx.getPackageName();
            }
            haConfig = new HaConfig(
                packageName,
                bundle.getString("appid"),
                bundle.getString("com.huawei.hms.client.service.name:ml-computer-vision"),
                bundle.getString("appName"),
                bundle.getBoolean("openHa"),
                bundle.getString("countryCode")
            );
        }
        hub.config = haConfig;
        HaEvent haEvent = new HaEvent();
        // Leaving startTime null is how a disabled hub suppresses the report at the end of detect.
        // The fixed module, service and version fields are set either way.
        if (!hub.isHaForbidden() && hub.canInit(ctx)) {
            haEvent.startTime = String.valueOf(System.currentTimeMillis());
        }
        haEvent.moduleName = "MLKitOCR";
        haEvent.serviceName = "MLKitOCR";
        haEvent.version = "3.6.0.300";
        this.analyticsEvent = haEvent;
    }

    /**
     * Recognises text in one frame and returns the structured result. It returns null when no
     * model is loaded, and an empty DocumentResult when there is no image or the engine reports
     * failure. bundle and imageFrame are checked for null; recognizerOptions is dereferenced
     * without a check. The analytics report runs after recognition on every path that reaches the
     * end.
     */
    public final DocumentResult detect(Bundle bundle, ImageFrame imageFrame, RecognizerOptions recognizerOptions) throws RemoteException {
        if (bundle == null) {
            throw new RemoteException("Argument:bundle must be mandatory");
        } else if (imageFrame == null) {
            throw new RemoteException("Argument:frame must be mandatory");
        } else {
            // Runs on every call, so the event's start time is reset and the reported cost covers
            // only this call. It needs the context that init set.
            initAnalytics(context, recognizerOptions.extras);
            DocumentResult docResult = null;
            Bitmap rotated = null;
            OcrState ocrState = OcrState.Holder.INSTANCE;
            byte[] imageBytes = imageFrame.imageBytes;
            // Raw bytes take priority. A frame carrying bytes is treated as YUV and converted, and
            // only a frame without bytes falls back to its bitmap, which may itself be null.
            if (imageBytes != null) {
                YuvConverter yuvConverter = this.yuvConverter;
                if (yuvConverter == null) {
                    // use space bitmap
                    rotated = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
                } else {

                    int width = imageFrame.width;
                    int height = imageFrame.height;
                    int rotationDegrees = imageFrame.rotation;
                    // Rotation arrives as a quarter-turn code: 1, 2 and 3 become 90, 180 and 270
                    // degrees, and 0 stays 0. Any other value passes through unchanged. A frame
                    // already carrying 90 therefore works, while a code such as 5 reaches the
                    // multiple-of-90 check below and throws IllegalArgumentException.
                    if (rotationDegrees != 0) {
                        if (rotationDegrees == 1) {
                            rotationDegrees = 90;
                        } else if (rotationDegrees == 2) {
                            rotationDegrees = 180;
                        } else if (rotationDegrees == 3) {
                            rotationDegrees = 270;
                        }
                    } else {
                        rotationDegrees = 0;
                    }

                    // Quarter turns swap the output's sides. For example, a 640x480 frame with
                    // code 1 (90 degrees) yields a 480x640 target, while 0 or 180 keeps 640x480.
                    boolean swap = (rotationDegrees == 0 || rotationDegrees == 180) ? true : false;
                    int targetWidth;
                    if (swap) {
                        targetWidth = width;
                    } else {
                        targetWidth = height;
                    }

                    int targetHeight;
                    if (swap) {
                        targetHeight = height;
                    } else {
                        targetHeight = width;
                    }

                    //현재 프레임 크기랑 리소스 등이 기존것과 다르면?
                    if (yuvConverter.width != width
                            || yuvConverter.height != height
                            || yuvConverter.dataLength != imageBytes.length) {

                        // The converter caches its allocations for one frame geometry. A change in
                        // width, height or byte length records the new geometry, so that the
                        // allocation step below rebuilds at the new sizes instead of copying
                        // mismatched data into the old buffers.
                        yuvConverter.width = width;
                        yuvConverter.height = height;
                        yuvConverter.dataLength = imageBytes.length;

                        // drop the cached type so the allocations are created again below
                        yuvConverter.inputTypeBuilder = null;
                    }

                    // The destination canvas has the rotated size, while the converted image keeps
                    // the frame's original width and height. The matrix built below maps one onto
                    // the other.
                    rotated = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(rotated);
                    // The input allocation is a one-dimensional byte buffer sized to the whole
                    // frame. The output is a width-by-height RGBA image in the unrotated
                    // orientation. Both are reused across frames until the geometry changes.
                    if (yuvConverter.inputTypeBuilder == null) {
                        yuvConverter.inputTypeBuilder = new Type.Builder(yuvConverter.renderScript, Element.U8(yuvConverter.renderScript)).setX(imageBytes.length);
                        Allocation input = Allocation.createTyped(yuvConverter.renderScript, yuvConverter.inputTypeBuilder.create(), Allocation.USAGE_SCRIPT);
                        yuvConverter.inputAllocation = input;
                        Type.Builder builder = new Type.Builder(yuvConverter.renderScript, Element.RGBA_8888(yuvConverter.renderScript)).setX(width).setY(height);
                        Allocation output = Allocation.createTyped(yuvConverter.renderScript, builder.create(), Allocation.USAGE_SCRIPT);
                        yuvConverter.outputAllocation = output;
                    }
                    // Each call copies the new bytes into the input allocation. The intrinsic
                    // conversion runs only when the converter holds a script, and the output
                    // allocation is then copied into an unrotated bitmap.
                    yuvConverter.inputAllocation.copyFrom(imageBytes);
                    ScriptIntrinsicYuvToRGB yuvToRgb = yuvConverter.yuvToRgb;
                    if (yuvToRgb != null) {
                        yuvToRgb.setInput(yuvConverter.inputAllocation);
                        yuvConverter.yuvToRgb.forEach(yuvConverter.outputAllocation);
                    }
                    Bitmap original = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    yuvConverter.outputAllocation.copyTo(original);
                    // The transform centres the image on the origin, rotates it, scales it if the
                    // sizes differ, and moves it to the target's centre. Tracing 640x480 at 90
                    // degrees: translate by (-320,-240), then rotate 90. The source sides become
                    // 480x640, which equal the target, so no scale is added. A final translate by
                    // (240,320) places the rotated image exactly inside the 480x640 bitmap.
                    Matrix m = new Matrix();
                    if (rotationDegrees != 0) {
                        if (!(rotationDegrees == 0 || rotationDegrees % 90 == 0)) {
                            throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Rotation of %d", Integer.valueOf(rotationDegrees)));
                        }
                        m.postTranslate(((float) (-width)) / 2.0f, ((float) (-height)) / 2.0f);
                        m.postRotate((float) rotationDegrees);
                    }

                    // For 90 and 270 degrees the source sides are compared in swapped order. For
                    // 0, 90, 180 and 270 they match the target built above, so no scale is added.
                    boolean swap2 = (Math.abs(rotationDegrees) + 90) % 180 == 0 ? true : false;
                    boolean shouldOutputImageBeCropped = swap2;
                    int srcWidth = shouldOutputImageBeCropped ? height : width;
                    int srcHeight = shouldOutputImageBeCropped ? width : height;
                    if (!(srcWidth == targetWidth && srcHeight == targetHeight)) {
                        m.postScale(1.0f * ((float) targetWidth) / ((float) srcWidth),
                                1.0f * ((float) targetHeight) / ((float) srcHeight));
                    }
                    if (rotationDegrees != 0) {
                        m.postTranslate(((float) targetWidth) / 2.0f, ((float) targetHeight) / 2.0f);
                        m.postScale(1.0f, 1.0f, ((float) targetWidth) / 2.0f, ((float) targetHeight) / 2.0f);
                    }

                    // Drawing through the matrix writes the upright image into the target bitmap,
                    // which recognition then uses.
                    canvas.drawBitmap(original, m, null);
                }
            } else {
                rotated = imageFrame.bitmap;
            }

            // Recognition runs only after init has loaded the model. Otherwise docResult stays
            // null, and detect returns null after the analytics step.
            if (ocrState.loaded) {
                OcrModelHolder ocrModelHolder = ocrState.modelHolder;
                Objects.requireNonNull(ocrModelHolder);

                ResultHolder resultHolder;
                if (rotated == null) {
                    resultHolder = new ResultHolder();
                } else {
                    // The language index and flags are stored on the shared holder and passed to
                    // the engine on each call. The model files chosen at init are not reloaded
                    // here.
                    ocrModelHolder.language = CommonUtils.getLanguageIndex(recognizerOptions.name);
                    ocrModelHolder.mode = recognizerOptions.flags;

                    resultHolder = new ResultHolder();
                    Objects.requireNonNull(ocrModelHolder.engine);
                    // The engine receives a mutable ARGB copy, leaving rotated untouched for the
                    // page size that is read later.
                    Bitmap bitmapCopy = rotated.copy(Bitmap.Config.ARGB_8888, true);
                    int[] resultCodes = OcrEngineDelegate.runOCRTextCurve(bitmapCopy, ocrModelHolder.language, ocrModelHolder.mode);
                    // Success means exactly two result codes, both zero. Anything else, including
                    // null, leaves the empty ResultHolder, so the caller gets an empty
                    // DocumentResult.
                    if (resultCodes != null && resultCodes.length == 2 && resultCodes[0] == 0 && resultCodes[1] == 0) {
                        resultHolder = new ResultHolder();
                        // The engine exposes its results as flat strings. Lists of rects, indexes,
                        // languages and points are split with the pipe pattern, and lists of
                        // confidences and texts on tabs. Each level lists its items in order,
                        // alongside an index list whose entries name the group each item joins at
                        // the level above.
                        String[] pageConfidences = PurchaseIntentFactory.split(OcrEngineDelegate.a(OcrEngineDelegate.getPageConfidences()), "\t");
                        String pageText = OcrEngineDelegate.a(OcrEngineDelegate.getAllPageTextRecog());
                        String[] blockRects = PurchaseIntentFactory.split(OcrEngineDelegate.a(OcrEngineDelegate.getTextBlockRects()), "\\|");
                        Map map = null;
                        // With no block rects, the page keeps its text and confidence but has no
                        // blocks.
                        if (blockRects.length == 0) {
                            map = new HashMap(0);
                        } else {
                            String[] blockConfidences = PurchaseIntentFactory.split(OcrEngineDelegate.a(OcrEngineDelegate.getTextBlockConfidences()), "\t");
                            String[] blockIndexes = PurchaseIntentFactory.split(OcrEngineDelegate.a(OcrEngineDelegate.getTextBlockIdxInPages()), "\\|");
                            String[] blockTexts = PurchaseIntentFactory.split(OcrEngineDelegate.a(OcrEngineDelegate.getTextBlockTextRecogs()), "\t");
                            ContentValueHolder.builder("confidences size:").append(blockConfidences.length).append(" rects size:").append(blockRects.length).append(" texts size:").append(blockTexts.length).append(" indexes size:").append(blockIndexes.length);
                            Pattern pattern = OcrLog.PATTERN;
                            // Each per-level map groups children by parent index: it maps a
                            // parent's index to the list of its children, in engine order.
                            HashMap blockMap = new HashMap(blockRects.length);
                            String[] paragraphIndexes = PurchaseIntentFactory.split(OcrEngineDelegate.a(OcrEngineDelegate.getParagraphIdxInBlocks()), "\\|");
                            ContentValueHolder.builder("confidences size: texts size: indexes size:").append(paragraphIndexes.length);
                            HashMap paragraphMap = new HashMap(paragraphIndexes.length);
                            String[] lineRects = PurchaseIntentFactory.split(OcrEngineDelegate.a(OcrEngineDelegate.getLineBoundRects()), "\\|");
                            String[] lineIndexes = PurchaseIntentFactory.split(OcrEngineDelegate.a(OcrEngineDelegate.getLineIdxInParagraphs()), "\\|");
                            String[] lineConfidences = PurchaseIntentFactory.split(OcrEngineDelegate.a(OcrEngineDelegate.getLineBoundConfidences()), "\t");
                            String[] lineTexts = PurchaseIntentFactory.split(OcrEngineDelegate.a(OcrEngineDelegate.getLineBoundTextRecogs()), "\t");
                            HashMap lineMap = new HashMap(lineRects.length);
                            String[] elementRects = PurchaseIntentFactory.split(OcrEngineDelegate.a(OcrEngineDelegate.getElementBoundRects()), "\\|");
                            // The levels are assembled bottom-up through the reused variable map.
                            // After each level it holds that level's grouping, which the level
                            // above reads by its own position. An empty element or character level
                            // leaves map empty, so the parents simply get no children.
                            if (elementRects.length == 0) {
                                map = new HashMap(0);
                            } else {
                                String[] elementConfidences = PurchaseIntentFactory.split(OcrEngineDelegate.a(OcrEngineDelegate.getElementBoundConfidences()), "\t");
                                String[] elementLanguages = PurchaseIntentFactory.split(OcrEngineDelegate.a(OcrEngineDelegate.getElementBoundTextLanguages()), "\\|");
                                String[] elementIndexes = PurchaseIntentFactory.split(OcrEngineDelegate.a(OcrEngineDelegate.getElementIdxInLines()), "\\|");
                                String[] elementTexts = PurchaseIntentFactory.split(OcrEngineDelegate.a(OcrEngineDelegate.getElementBoundTextRecogs()), "\t");
                                String[] elementPoints = PurchaseIntentFactory.split(OcrEngineDelegate.a(OcrEngineDelegate.getElementBoundPoints()), "\\|");
                                Map elementMap = new HashMap(elementRects.length);
                                String[] characterRects = PurchaseIntentFactory.split(OcrEngineDelegate.a(OcrEngineDelegate.getCharacterBoundRects()), "\\|");
                                if (characterRects.length == 0) {
                                    map = new HashMap(0);
                                } else {
                                    String[] characterConfidences = PurchaseIntentFactory.split(OcrEngineDelegate.a(OcrEngineDelegate.getCharacterBoundConfidences()), "\t");
                                    String[] characterLanguages = PurchaseIntentFactory.split(OcrEngineDelegate.a(OcrEngineDelegate.getCharacterBoundTextLanguages()), "\\|");
                                    String[] characterIndexes = PurchaseIntentFactory.split(OcrEngineDelegate.a(OcrEngineDelegate.getCharacterIdxInElements()), "\\|");
                                    String[] characterTexts = PurchaseIntentFactory.split(OcrEngineDelegate.a(OcrEngineDelegate.getCharacterBoundTextRecogs()), "\t");
                                    String[] characterPoints = PurchaseIntentFactory.split(OcrEngineDelegate.a(OcrEngineDelegate.getCharacterBoundPoints()), "\\|");
                                    Map characterMap = new HashMap(characterRects.length);
                                    ContentValueHolder.builder("confidences size:").append(characterConfidences.length).append(" rects size:").append(characterRects.length).append(" languages size:").append(characterLanguages.length).append(" texts size:").append(characterTexts.length).append(" points size:").append(characterPoints.length);
                                    // Characters are grouped by the element index each one names.
                                    // The confidence, language, index and text arrays are read at
                                    // the same position as the rect, so each needs at least as
                                    // many entries as characterRects, or the loop throws
                                    // ArrayIndexOutOfBoundsException.
                                    int characterIndex = 0;
                                    for (String characterRect : characterRects) {
                                        TextUnit textUnit = new CharacterNode();
                                        PurchaseIntentFactory.parseBounds(characterRect);
                                        PurchaseIntentFactory.parseDouble(characterConfidences[characterIndex]);
                                        String characterText = characterTexts[characterIndex];
                                        textUnit.languages = PurchaseIntentFactory.toLanguageList(PurchaseIntentFactory.parseLanguages(characterLanguages[characterIndex]));
                                        // Appends to the list already stored for that element, or
                                        // starts a new one, then stores it back. The helper's
                                        // return value becomes the next position.
                                        List characters = (List) ContentValueHolder.getByIndex(characterIndexes[characterIndex], characterMap);
                                        List characterList = characters == null ? new ArrayList() : characters;
                                        characterList.add(textUnit);
                                        characterIndex = ContentValueHolder.putAndAdvance(characterIndexes[characterIndex], characterMap, characterList, characterIndex);
                                    }
                                    map = characterMap;
                                }
                                ContentValueHolder.builder("confidences size:").append(elementConfidences.length).append(" rects size:").append(elementRects.length).append(" languages size:").append(elementLanguages.length).append(" texts size:").append(elementTexts.length).append(" points size:").append(elementPoints.length);
                                Pattern elementPattern = OcrLog.PATTERN;
                                int elementIndex = 0;
                                for (String elementRect : elementRects) {
                                    TextElementNode textElementNode = new TextElementNode();
                                    textElementNode.bounds = PurchaseIntentFactory.parseBounds(elementRect);
                                    textElementNode.confidence = PurchaseIntentFactory.parseDouble(elementConfidences[elementIndex]);
                                    textElementNode.text = elementTexts[elementIndex];
                                    // The int position is boxed for the lookup, so this element
                                    // finds its characters only if the grouping keys are Integers
                                    // equal to that position. For example, the third element
                                    // (position 2) collects every character whose parent index
                                    // parsed to 2.
                                    List characters = (List) map.get(elementIndex);
                                    if (characters == null) {
                                        characters = new ArrayList(0);
                                    }
                                    CharacterNode[] characterNodes = (CharacterNode[]) characters.toArray(new CharacterNode[characters.size()]);
                                    textElementNode.languages = PurchaseIntentFactory.toLanguageList(PurchaseIntentFactory.parseLanguages(elementLanguages[elementIndex]));
                                    // Elements are grouped under the line index they name, in the
                                    // same way as characters.
                                    List elements = (List) ContentValueHolder.getByIndex(elementIndexes[elementIndex], elementMap);
                                    List elementList = elements == null ? new ArrayList() : elements;
                                    elementList.add(textElementNode);
                                    elementIndex = ContentValueHolder.putAndAdvance(elementIndexes[elementIndex], elementMap, elementList, elementIndex);
                                }
                                map = elementMap;
                            }
                            ContentValueHolder.builder("confidences size:").append(lineConfidences.length).append(" rects size:").append(lineRects.length).append(" texts size:").append(lineTexts.length).append(" indexes size:").append(lineIndexes.length);
                            Pattern linePattern = OcrLog.PATTERN;
                            int lineIndex = 0;
                            // This loop iterates the index list rather than the rects, so
                            // lineRects, lineConfidences and lineTexts need at least as many
                            // entries as lineIndexes. It stores each group under the parsed
                            // paragraph index and advances its position by one itself.
                            for (String lineParagraphIndex : lineIndexes) {
                                TextLineNode textLineNode = new TextLineNode();
                                textLineNode.bounds = PurchaseIntentFactory.parseBounds(lineRects[lineIndex]);
                                textLineNode.confidence = PurchaseIntentFactory.parseDouble(lineConfidences[lineIndex]);
                                textLineNode.text = lineTexts[lineIndex];
                                // At this point map holds the element grouping. When the engine
                                // returned no element rects it is an empty map, and each line gets
                                // an empty element array.
                                List elements = (List) map.get(lineIndex);
                                if (elements == null) {
                                    elements = new ArrayList(0);
                                }
                                TextElementNode[] textElementNodes = (TextElementNode[]) elements.toArray(new TextElementNode[elements.size()]);
                                textLineNode.elements = textElementNodes == null ? null : (TextElementNode[]) textElementNodes.clone();
                                List lines = (List) ContentValueHolder.getByIndex(lineParagraphIndex, lineMap);
                                List lineList = lines == null ? new ArrayList() : lines;
                                lineList.add(textLineNode);
                                lineMap.put(PurchaseIntentFactory.parseIndex(lineParagraphIndex), lineList);
                                lineIndex++;
                            }
                            int paragraphIndex = 0;
                            // Paragraphs carry no rect, confidence or text of their own. A
                            // WorkManagerImpl holds only its lines and the languages collected
                            // from every element in those lines.
                            for (String paragraphBlockIndex : paragraphIndexes) {
                                WorkManagerImpl workManagerImpl = new WorkManagerImpl();
                                List lines = (List) lineMap.get(paragraphIndex);
                                if (lines == null) {
                                    lines = new ArrayList(0);
                                }
                                TextLineNode[] textLineNodes = (TextLineNode[]) lines.toArray(new TextLineNode[lines.size()]);
                                ArrayList paragraphElements = new ArrayList();
                                // Null lines are skipped while gathering the elements that
                                // determine the paragraph's languages.
                                for (TextLineNode lineItem : textLineNodes) {
                                    if (lineItem != null) {
                                        for (TextElementNode element : lineItem.getElements()) {
                                            if (lineItem.getElements() != null) {
                                                paragraphElements.add(element);
                                            }
                                        }
                                    }
                                }
                                TextElementNode[] paragraphElementArray = (TextElementNode[]) paragraphElements.toArray(new TextElementNode[paragraphElements.size()]);
                                //방금 만든 워드들 전달
                                workManagerImpl.lines = textLineNodes == null ? null : (TextLineNode[]) textLineNodes.clone();
                                workManagerImpl.languages = PurchaseIntentFactory.collectElementLanguages(paragraphElementArray);
                                List paragraphs = (List) ContentValueHolder.getByIndex(paragraphBlockIndex, paragraphMap);
                                List paragraphList = paragraphs == null ? new ArrayList() : paragraphs;
                                paragraphList.add(workManagerImpl);
                                paragraphIndex = ContentValueHolder.putAndAdvance(paragraphBlockIndex, paragraphMap, paragraphList, paragraphIndex);
                            }
                            int blockIndex = 0;
                            // Blocks read their paragraphs from paragraphMap by position and are
                            // grouped in blockMap under the page index each one names. The page
                            // then reads only group 0.
                            for (String blockRect : blockRects) {
                                MenuOwner menuOwner = new MenuOwner();
                                menuOwner.confidence = PurchaseIntentFactory.parseDouble(blockConfidences[blockIndex]);
                                menuOwner.bounds = PurchaseIntentFactory.parseBounds(blockRect);
                                menuOwner.text = blockTexts[blockIndex];
                                List paragraphs = (List) paragraphMap.get(blockIndex);
                                if (paragraphs == null) {
                                    paragraphs = new ArrayList(0);
                                }
                                WorkManagerImpl[] workManagerImpls = (WorkManagerImpl[]) paragraphs.toArray(new WorkManagerImpl[paragraphs.size()]);
                                menuOwner.languages = PurchaseIntentFactory.collectParagraphLanguages(workManagerImpls);
                                menuOwner.paragraphs = workManagerImpls == null ? null : (WorkManagerImpl[]) workManagerImpls.clone();
                                List blocks = (List) ContentValueHolder.getByIndex(blockIndexes[blockIndex], blockMap);
                                List blockList = blocks == null ? new ArrayList() : blocks;
                                blockList.add(menuOwner);
                                blockIndex = ContentValueHolder.putAndAdvance(blockIndexes[blockIndex], blockMap, blockList, blockIndex);
                            }
                            map = blockMap;
                        }
                        // The page node takes its confidence from the first tab-separated value,
                        // which therefore must exist, and its blocks from group 0 of map. An empty
                        // map yields a page with no blocks but with the full page text.
                        BattleModeStatusAction battleModeStatusAction = new BattleModeStatusAction();
                        battleModeStatusAction.confidence = PurchaseIntentFactory.parseDouble(pageConfidences[0]);
                        List blocks = (List) map.get(0);
                        if (blocks == null) {
                            blocks = new ArrayList(0);
                        }
                        MenuOwner[] menuOwners = (MenuOwner[]) blocks.toArray(new MenuOwner[blocks.size()]);
                        battleModeStatusAction.blocks = menuOwners == null ? null : (MenuOwner[]) menuOwners.clone();
                        battleModeStatusAction.text = pageText;
                        resultHolder.result = battleModeStatusAction;
                    }
                }
                // Second stage: the tree is flattened into one LineNode per block, one WordNode
                // per text line of that block across all its paragraphs, and one ElementResult per
                // element. Each WordNode keeps its block's index.
                BattleModeStatusAction pageResult = (BattleModeStatusAction) resultHolder.result;
                List<LineNode> lineNodes;
                Rect rect;
                String documentText;
                float documentConfidence;
                // A missing page result, from a missing bitmap or a failed engine call, leaves
                // every output empty, so an empty DocumentResult is built.
                if (pageResult == null) {
                    lineNodes = null;
                    rect = null;
                    documentText = null;
                    documentConfidence = 0.0f;
                } else {
                    rect = null;
                    lineNodes = new ArrayList<>();
                    MenuOwner[] pageBlocks = pageResult.blocks;
                    MenuOwner[] blocks;
                    if (pageBlocks == null) {
                        blocks = null;
                    } else {
                        blocks = (MenuOwner[]) pageBlocks.clone();
                    }
                    if (blocks != null) {
                        for (int blockIdx = 0; blockIdx < blocks.length; blockIdx++) {
                            WorkManagerImpl[] paragraphs = blocks[blockIdx].paragraphs;
                            if (paragraphs == null) {
                                paragraphs = null;
                            } else {
                                paragraphs = (WorkManagerImpl[]) paragraphs.clone();
                            }
                            if (paragraphs != null) {
                                // Word nodes are collected across every paragraph of the block, so
                                // paragraph boundaries are not kept in the output.
                                ArrayList wordNodes = new ArrayList();
                                for (int paragraphIdx = 0; paragraphIdx < paragraphs.length; paragraphIdx++) {
                                    // Paragraph 처리!
                                    TextLineNode[] lines = paragraphs[paragraphIdx].lines;
                                    if (lines == null) {
                                        lines = null;
                                    } else {
                                        lines = (TextLineNode[]) lines.clone();
                                    }
                                    if (lines != null) {
                                        for (int lineIdx = 0; lineIdx < lines.length; lineIdx++) {
                                            ArrayList elementResults = new ArrayList();
                                            TextElementNode[] elements = lines[lineIdx].getElements();
                                            // A line whose element array is null is dropped
                                            // entirely, not just its elements, because its
                                            // WordNode is built inside this check.
                                            if (elements != null) {
                                                for (TextElementNode element : elements) {
                                                    if (element != null) {
                                                        ElementResult elementResult = new ElementResult();
                                                        elementResult.text = element.text;
                                                        // The rect and the corner points are both derived
                                                        // from the same engine bounds through OcrState
                                                        // helpers.
                                                        elementResult.rect = OcrState.toRect(element.bounds);
                                                        elementResult.confidence = (float) element.confidence;
                                                        elementResult.points = (Point[]) OcrState.toPoints(element.bounds).clone();
                                                        elementResults.add(elementResult);
                                                    }
                                                }
                                                WordNode wordNode = new WordNode();
                                                wordNode.text = lines[lineIdx].text;
                                                wordNode.confidence = (float) lines[lineIdx].confidence;
                                                wordNode.rect = OcrState.toRect(lines[lineIdx].bounds);
                                                wordNode.points = (Point[]) OcrState.toPoints(lines[lineIdx].bounds).clone();
                                                wordNode.elements = elementResults;
                                                wordNode.blockIndex = blockIdx;//block idx
                                                wordNodes.add(wordNode);
                                            }
                                        }
                                    }
                                }
                                LineNode lineNode = new LineNode();
                                lineNode.words = wordNodes;
                                lineNode.confidence = (float) blocks[blockIdx].confidence;
                                Rect blockRect = OcrState.toRect(blocks[blockIdx].bounds);
                                // The block rect is stored as left, top, width and height. For
                                // example, a rect from (10,20) to (110,70) becomes left 10, top
                                // 20, width 100 and height 50, and it is rebuilt into a Rect when
                                // pages are created.
                                BoundsHolder boundsHolder = new BoundsHolder();
                                boundsHolder.left = blockRect.left;
                                boundsHolder.top = blockRect.top;
                                boundsHolder.height = blockRect.bottom - boundsHolder.top;
                                boundsHolder.width = blockRect.right - boundsHolder.left;
                                lineNode.bounds = boundsHolder;
                                lineNode.text = blocks[blockIdx].text;
                                lineNode.points = (Point[]) OcrState.toPoints(blocks[blockIdx].bounds).clone();
                                lineNodes.add(lineNode);
                            }
                        }
                        documentText = pageResult.text;
                        documentConfidence = (float) pageResult.confidence;
                        Rect imageRect = new Rect();
                        // The document rect covers the whole recognised bitmap in its rotated
                        // orientation, so all coordinates are relative to the upright image, not
                        // the raw frame.
                        imageRect.set(0, 0, rotated.getWidth(), rotated.getHeight());
                        rect = imageRect;
                    } else {
                        lineNodes = null;
                        documentText = null;
                        documentConfidence = 0.0f;
                    }
                }
                // Third stage: each LineNode becomes a TextPage, each WordNode a TextBlock, and
                // each ElementResult a TextLine. All are tagged with the requested name as their
                // language.
                if (lineNodes == null) {
                    docResult = new DocumentResult();
                } else {
                    ArrayList textPages = new ArrayList();
                    for (LineNode lineNode : lineNodes) {
                        ArrayList textBlocks = new ArrayList();
                        ArrayList words = lineNode.words;
                        for (int j = 0; j < words.size(); j++) {
                            WordNode wordNode = (WordNode) words.get(j);
                            Objects.requireNonNull(wordNode);
                            String language = recognizerOptions.name;
                            ArrayList textLines = new ArrayList();
                            List elementPointList;
                            Rect elementRect;
                            ArrayList elementResults = wordNode.elements;
                            Point[] wordPoints = wordNode.points;
                            Point[] wordPointsCopy = wordPoints == null ? null : (Point[]) wordPoints.clone();
                            List wordPointList = OcrState.toPointList(wordPointsCopy);
                            float degrees;
                            // The skew angle comes from the first edge of the word's outline:
                            // atan2 of the step from point 0 to point 1, converted to degrees.
                            // Points (0,0) and (10,10) give 45. Because image y grows downward,
                            // positive angles turn clockwise on screen. Fewer than two points give
                            // 0.
                            if (((ArrayList) wordPointList).size() >= 2) {
                                ArrayList pointList = (ArrayList) wordPointList;
                                degrees =
                                        (float) ((Math.atan2(
                                                ((Point) pointList.get(1)).y - ((Point) pointList.get(0)).y,
                                                ((Point) pointList.get(1)).x - ((Point) pointList.get(0)).x
                                        ) * 180.0d) / 3.141592653589793d);
                            } else {
                                degrees = 0.0f;
                            }
                            int wordIndex;
                            for (int k = 0; k < elementResults.size(); k++) {
                                ElementResult elementResult = (ElementResult) elementResults.get(k);
                                String elementText = elementResult.text;
                                float elementConfidence = elementResult.confidence;
                                Point[] elementPoints = elementResult.points;
                                Point[] elementPointsCopy = elementPoints == null ? null : (Point[]) elementPoints.clone();
                                elementPointList = OcrState.toPointList(elementPointsCopy);
                                Rect resultRect = elementResult.rect;
                                // A missing rect is replaced by the bounding rect of the element's
                                // points.
                                if (resultRect == null) {
                                    resultRect = OcrState.boundingRect(elementPointList);
                                }
                                elementRect = resultRect;
                                textLines.add(new TextLine(elementText, elementConfidence, elementRect, elementPointList, language));
                            }
                            //word안의 모든 글자 처리 후
                            Point[] linePoints = wordNode.points;
                            Point[] linePointsCopy = linePoints == null ? null : (Point[]) linePoints.clone();
                            List linePointList = OcrState.toPointList(linePointsCopy);
                            Rect wordRect = wordNode.rect;
                            if (wordRect == null) {
                                wordRect = OcrState.boundingRect(linePointList);
                            }
                            wordIndex = j;
                            // Each TextBlock records the block index from the tree and its
                            // position j within the page, alongside the angle computed above.
                            textBlocks.add(new TextBlock(wordNode.text, wordNode.confidence, wordRect, linePointList, language, textLines, wordNode.blockIndex, wordIndex, degrees));
                        }
                        Point[] blockPoints = lineNode.points;
                        Point[] blockPointsCopy = blockPoints == null ? null : (Point[]) blockPoints.clone();
                        List blockPointList = OcrState.toPointList(blockPointsCopy);
                        Rect blockRect = new Rect();
                        BoundsHolder bounds = lineNode.bounds;
                        // Bounds are converted back from width and height to right and bottom.
                        // Without bounds, the rect comes from the block's points instead.
                        if (bounds != null) {
                            int left = bounds.left;
                            int top = bounds.top;
                            blockRect.set(left, top, bounds.width + left, bounds.height + top);
                        }
                        BoundsHolder bounds2 = lineNode.bounds;
                        if (bounds2 == null) {
                            blockRect = OcrState.boundingRect(blockPointList);
                        }
                        textPages.add(new TextPage(lineNode.text, lineNode.confidence, blockRect, blockPointList, textBlocks));
                    }
                    // Document-level points come from a null array. The rect was already set to
                    // the bitmap size above whenever blocks exist.
                    List<Point> documentPoints = OcrState.toPointList((Point[]) null);
                    if (rect == null) {//위의 path로부터 좌표 생성
                        rect = OcrState.boundingRect(documentPoints);
                    }
                    docResult = new DocumentResult(documentText, documentConfidence, rect, documentPoints, recognizerOptions.name, textPages);
                }
            }

            // Closing analytics step, run after recognition. Any exception inside is caught and
            // logged, so it does not reach the caller or replace the result.
            HaSdkHub hub = this.analytics;
            HaEvent haEvent = this.analyticsEvent;
            Objects.requireNonNull(hub);
            try {
                boolean forbidden = hub.isHaForbidden();
                if (forbidden) {
                    HaLog.info("in logEnd, HA is forbiddenHiLog");
                } else if (haEvent.startTime == null) {
                    HaLog.info("in logEnd, initlizeHaSdk is not well, so HA is forbiddenHiLog");
                } else {
                    hub.fillEvent(haEvent);
                    long currentTimeMillis = System.currentTimeMillis();
                    String moduleName = haEvent.moduleName;
                    // Reports are throttled per module through the shared lastReportTimes map. A
                    // module with no entry starts at 0, so its first report passes. With the last
                    // report at 10,000 ms, a call at 10,800 ms is skipped because 800 is not above
                    // 1000, unless release has set forceReport.
                    if (HaSdkHub.lastReportTimes != null) {
                        Long lastTime = (Long) HaSdkHub.lastReportTimes.get(moduleName);
                        if (lastTime == null) {
                            lastTime = 0L;
                            HaSdkHub.lastReportTimes.put(moduleName, lastTime);
                        }
                        // report at most once per second unless a report is forced
                        if (hub.forceReport || currentTimeMillis - lastTime > 1000) {
                            // Cost time is the current time minus the start stamped by
                            // initAnalytics at the beginning of this call. The same event map is
                            // sent twice, with last argument 1 and then 0. Afterwards forceReport
                            // is cleared and the report time is recorded.
                            hub.setCostTime(haEvent, currentTimeMillis - Long.parseLong(haEvent.startTime));
                            LinkedHashMap eventMap = HaEventMapper.toMap(haEvent);
                            hub.putExtras(moduleName, eventMap);
                            Context reportContext = hub.context;
                            HaLog.info("type 1 mapValue:" + eventMap);
                            HiAnalyticsUtils.getInstance().onNewEvent(reportContext, "60001", eventMap, 1);
                            Context reportContext2 = hub.context;
                            HaLog.info("type 0 mapValue:" + eventMap);
                            HiAnalyticsUtils.getInstance().onNewEvent(reportContext2, "60001", eventMap, 0);
                            hub.forceReport = false;
                            HaLog.debug("HaLogProvider", eventMap.toString());
                            HaSdkHub.lastReportTimes.put(moduleName, currentTimeMillis);
                            // A sent report also clears the module's pending entry in the hub.
                            if (hub.pendingEvents.containsKey(moduleName)) {
                                hub.pendingEvents.remove(moduleName);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("HaLogProvider", "logEnd: GetNullException");
            }
            return docResult;
        }
    }

    /**
     * Prepares the shared analytics session and timer, the frame converter, and, while OcrState is
     * not loaded, the native engine and model. It must run before detect, which needs the context
     * set here. A second init with a different name keeps the models already loaded. After
     * release, or after a failed load, init loads the models again.
     */
    public final void init(IObjectWrapper iObjectWrapper, RecognizerOptions recognizerOptions) throws RemoteException {
        HaSdkHub hub = HaSdkHub.INSTANCE;
        // The session id is created once and kept across init calls until release clears it.
        if (hub.sessionId == null) {
            hub.sessionId = UUID.randomUUID().toString();
        }
        // One timer per module: it runs HaTimerTask immediately and then every 5000 ms. Storing it
        // in the static map stops a repeated init from starting a second timer.
        if (((Timer) HaSdkHub.timers.get("MLKitOCR")) == null) {
            Timer timer = new Timer();
            timer.schedule(new HaTimerTask(), 0, 5000);
            HaSdkHub.timers.put("MLKitOCR", timer);
            HaLog.info("init timer, timer=" + timer + ",moduleName=MLKitOCR");
        }
        if (hub.pendingEvents.containsKey("MLKitOCR")) {
            hub.pendingEvents.remove("MLKitOCR");
        }

        Context appContext = (Context) ObjectWrapper.unwrap(iObjectWrapper);
        this.context = appContext;
        // A new converter is created on every init, discarding any cached allocations.
        this.yuvConverter = new YuvConverter(appContext);

        //extra 확인
        Bundle bundle = recognizerOptions.extras;
        if (bundle != null) {
            // The analytics config is set up here only when extras exist; detect sets it up again
            // on each call.
            initAnalytics(this.context, bundle);
        }
        OcrState ocrState = OcrState.Holder.INSTANCE;

        if (!ocrState.loaded) {
            //모델 초기화
            OcrModelHolder ocrModelHolder = new OcrModelHolder();
            ocrState.modelHolder = ocrModelHolder;
            ocrModelHolder.engine = new OcrEngineDelegate();
            Context engineContext = this.context;
            // The engine's asset source is the unwrapped context, whose AssetManager supplies
            // every model file below.
            ocrModelHolder.engine.b = engineContext;
            int loadOcrLibrary;
            // A missing native library does not stop the method at once. It records 0, and the
            // failure is raised as a RemoteException after the model steps.
            try {
                System.loadLibrary("ocr-native-lib");
                OcrLog.info("load native library success");
                loadOcrLibrary = 1;
            } catch (UnsatisfiedLinkError e) {
                OcrLog.log("OcrEngineDelegate",
                        ContentValueHolder.builder("failed to load native library: ").append(e.getMessage()).toString());
                loadOcrLibrary = 0;
            }
            int language = CommonUtils.getLanguageIndex(recognizerOptions.name);
            ocrModelHolder.language = language;
            OcrEngineDelegate engine = ocrModelHolder.engine;
            AssetManager assets = engine.b.getAssets();
            OcrLog.info("unloadModel begin");
            // A model still marked loaded on this engine is unloaded first. The flag checked here
            // is the one set after a successful load below.
            if (engine.a) {
                OcrLog.info("unloadModel retCode: " + OcrEngineDelegate.unloadModelSync());
            }
            ModelAssetLoader loader = ModelAssetLoader.Holder.INSTANCE;
            OcrLog.info("loadModel begin");
            int modelType = 2;
            int languageCode;
            ByteBuffer recognitionModel;
            ByteBuffer alphabet;
            ByteBuffer codebook;
            // Assets are selected by language index. Index 1 uses the zh files with a codebook,
            // language code 1 and model type 1. Indexes 9 and 10 share the ja_ko files and
            // codebook, with codes 2 and 3. Index 8 uses the la files with code 4, and every other
            // index uses the la files with code 0. The la cases load no codebook and keep model
            // type 2.
            if (language != 1) {
                switch (language) {
                    case 8:
                        recognitionModel = loader.loadBuffer(assets, "la.ms");
                        alphabet = loader.loadBuffer(assets, "la.txt");
                        languageCode = 4;
                        codebook = null;
                        break;
                    case 9:
                        recognitionModel = loader.loadBuffer(assets, "ja_ko.ms");
                        alphabet = loader.loadBuffer(assets, "ja_ko.txt");
                        codebook = loader.loadBuffer(assets, "ja_ko_codebook.npy");
                        languageCode = 2;
                        modelType = 1;
                        break;
                    case 10:
                        recognitionModel = loader.loadBuffer(assets, "ja_ko.ms");
                        alphabet = loader.loadBuffer(assets, "ja_ko.txt");
                        codebook = loader.loadBuffer(assets, "ja_ko_codebook.npy");
                        languageCode = 3;
                        modelType = 1;
                        break;
                    default:
                        recognitionModel = loader.loadBuffer(assets, "la.ms");
                        alphabet = loader.loadBuffer(assets, "la.txt");
                        languageCode = 0;
                        codebook = null;
                        break;
                }
            } else {
                recognitionModel = loader.loadBuffer(assets, "zh.ms");
                alphabet = loader.loadBuffer(assets, "zh.txt");
                codebook = loader.loadBuffer(assets, "zh_codebook.npy");
                languageCode = 1;
                modelType = 1;
            }
            // The detection model file is the same for every language.
            ByteBuffer detectionModel = loader.loadBuffer(assets, "det_all_langs.ms");
            OcrLog.info("load model to buffer, language:" + language);
            // Each native step runs only while the previous steps returned 0, so the first nonzero
            // code is the one kept. The codebook step runs only for model type 1, the cases that
            // loaded a codebook, so the null codebook of the la cases is never passed.
            int loadModelSync = OcrEngineDelegate.loadModelSync(detectionModel, recognitionModel, modelType, true);
            if (loadModelSync == 0) {
                loadModelSync = OcrEngineDelegate.loadAlphabet(alphabet);
            }
            if (loadModelSync == 0 && modelType == 1) {
                loadModelSync = OcrEngineDelegate.loadCodebook(codebook);
            }
            if (loadModelSync == 0) {
                loadModelSync = OcrEngineDelegate.setLanguage(languageCode);
            }
            OcrLog.info("resultCode: " + loadModelSync);
            // A nonzero result from any model step, like a native library failure, turns into a
            // RemoteException, and loaded stays false so a later init loads again.
            if (loadModelSync == 0) {
                engine.a = true;
            }
            if (loadOcrLibrary == 0 || loadModelSync != 0) {
                throw new RemoteException("Load ocr Model failed.");
            }
            // loaded is set only after the library and every model step have succeeded.
            ocrState.loaded = true;
        }
    }

    /**
     * Ends the analytics session and unloads the model. forceReport is raised and the report times
     * are cleared, so the next detect reports at once. The timer is cancelled and removed only if
     * one exists, with a final report first when analytics is allowed. Clearing yuvConverter means
     * any detect before the next init treats YUV frames as a blank 32x32 bitmap.
     */
    public final void release() throws RemoteException {
        HaSdkHub hub = HaSdkHub.INSTANCE;
        //clear
        if (hub.sessionId != null) {
            hub.sessionId = null;
        }
        hub.forceReport = true;
        HaSdkHub.lastReportTimes.clear();
        //타이머 종료 및 해제
        Timer timer = (Timer) HaSdkHub.timers.get("MLKitOCR");
        if (timer != null) {
            if (!hub.isHaForbidden()) {
                AnalyticsReporter.onReport2();
            }
            HaLog.info("cancel timer, timer=" + timer + ",moduleName=MLKitOCR");
            timer.cancel();
            HaSdkHub.timers.remove("MLKitOCR");
        }
        this.yuvConverter = null;

        OcrState ocrState = OcrState.Holder.INSTANCE;
        if (ocrState.loaded) {
            // loaded is cleared before unloading, so even if the unload fails and throws, the next
            // init loads the model again.
            ocrState.loaded = false;
            Objects.requireNonNull(ocrState.modelHolder);
            // release resource
            int unloadModelSync = OcrEngineDelegate.unloadModelSync();
            String tag = "OcrDetector";
            OcrLog.log(tag, "unloadModelSync result: " + unloadModelSync);
            if (unloadModelSync != 0) {
                throw new RemoteException("Unload ocr Model failed.");
            }
        }
    }
}
