/*
 * Checks MainActivity under Robolectric by opening it with intent extras that name a word array
 * and its meanings array. Tests then lay out its RecyclerView and read row text, the learn-mode
 * adapter, the dark theme, the tap dialog with clipboard copy, and PDF export to external storage.
 * Settings written to Paper before opening decide the mode and theme the activity takes.
 * Activities go through TopActivityTest.start so reset can destroy them and wipe Paper after every
 * test.
 */
package com.abc.gredemo;

import static com.abc.gredemo.TopActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.words.SimpleWordAdapter;
import app.words.WordAdapter;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import io.paperdb.Paper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Runs after each test: closes activities recorded in TopActivityTest's shared list and wipes
     * the Paper book, so a mode or theme written by one test is not read by the next.
     */
    @After
    public void reset() {
        TopActivityTest.closeAll();
        Paper.book().destroy();
    }

    /**
     * Sends the same extras a home card does: name1 is the word array name and name2 swaps "list"
     * for "list_exp", so "list14" gives "list_exp14".
     */
    static MainActivity open(String list) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("name1", list).putExtra("name2", list.replace("list", "list_exp"));
        return TopActivityTest.start(MainActivity.class, intent).get();
    }

    /**
     * Expects the latest dialog to be an AlertDialog that has a message view.
     */
    static String dialogMessage() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void wordListShowsTitleAndNumberedWordsWithMeanings() {
        MainActivity main = open("list14");
        assertEquals("Advanced I", main.titleView.getText().toString());
        RecyclerView list = TopActivityTest.laidOut(main);
        String[] words = main.getResources().getStringArray(R.array.list14);
        String[] meanings = main.getResources().getStringArray(R.array.list_exp14);
        assertEquals(words.length, list.getChildCount());
        assertEquals("1", text(list, 0, R.id.word_number));
        assertEquals(words[0], text(list, 0, R.id.word));
        assertEquals(meanings[0], text(list, 0, R.id.word_exp));
        // The last row's number equals the word count, so numbering starts at 1 and follows
        // position.
        assertEquals(String.valueOf(words.length), text(list, words.length - 1, R.id.word_number));
    }

    @Test
    public void learnModeShowsWordsWithoutMeanings() {
        // Paper must be initialised before the write so the stored mode is there when MainActivity
        // sets itself up.
        Paper.init(RuntimeEnvironment.getApplication());
        Paper.book().write("mode", "learn_mode");
        MainActivity main = open("list2");
        RecyclerView list = TopActivityTest.laidOut(main);
        // With learn_mode stored, MainActivity binds a SimpleWordAdapter, whose rows leave
        // word_exp empty.
        assertTrue(list.getAdapter() instanceof SimpleWordAdapter);
        assertEquals("2", text(list, 1, R.id.word_number));
        assertEquals(main.words[1], text(list, 1, R.id.word));
        assertEquals("", text(list, 1, R.id.word_exp));
    }

    @Test
    public void darkThemeSettingReachesTheInflatedViews() {
        Paper.init(RuntimeEnvironment.getApplication());
        Paper.book().write("theme", "dark_theme");
        MainActivity main = open("list1");
        // The dark theme's default text is light; the light theme's is dark.
        assertTrue(Color.luminance(main.titleView.getCurrentTextColor()) > 0.5f);
    }

    @Test
    public void tappingAWordShowsItsInfoAndCopyPutsItOnTheClipboard() {
        MainActivity main = open("list1");
        RecyclerView list = TopActivityTest.laidOut(main);
        // Row 2 is the third word, so the dialog shows words[2] and explanations[2] joined by " :
        // ".
        list.getChildAt(2).findViewById(R.id.full_layout).performClick();
        String expected = main.words[2] + " : " + main.explanations[2];
        assertEquals(expected, dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets any work queued on the main looper by the Copy click finish before the clipboard is
        // read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(expected, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void meaningsShorterThanWordsFailOnTapInLearnModeAndOnBindOtherwise() {
        MainActivity main = open("list3");
        String[] words = {"abate", "zealot"};
        String[] meanings = {"lessen"};
        // Meanings are one shorter than words. SimpleWordAdapter binds row 1 without reading
        // meanings, and only the tap reading meanings[1] throws. WordAdapter reads the meaning
        // while binding, so laying out throws.
        SimpleWordAdapter simple = new SimpleWordAdapter(main, words, meanings);
        main.recyclerView.setAdapter(simple);
        RecyclerView list = TopActivityTest.laidOut(main);
        assertEquals("zealot", text(list, 1, R.id.word));
        try {
            list.getChildAt(1).findViewById(R.id.full_layout).performClick();
            throw new AssertionError("tap should fail");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
        main.recyclerView.setAdapter(new WordAdapter(main, words, meanings));
        try {
            TopActivityTest.laidOut(main);
            throw new AssertionError("bind should fail");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
    }

    @Test
    public void pdfExportWritesHeadingAndNumberedWords() throws Exception {
        MainActivity main = open("list7");
        // The list_conv click runs the export; the folder is expected to hold exactly one file and
        // the toast to end with its path.
        main.findViewById(R.id.list_conv).performClick();
        File[] files = new File(Environment.getExternalStorageDirectory(), "GreMaterials").listFiles();
        // On failure the latest toast's text becomes the assertion message, showing why the folder
        // could not be listed.
        assertNotNull(ShadowToast.getTextOfLatestToast(), files);
        assertEquals(1, files.length);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(files[0].getPath()));
        PdfReader reader = new PdfReader(files[0].getPath());
        String text = PdfTextExtractor.getTextFromPage(reader, 1);
        // The page starts with the list title, "Basic I" for list7. Each entry is then its 1-based
        // number, a dot, the word, a line break and its meaning.
        assertTrue(text, text.startsWith("Basic I\n"));
        for (int i = 0; i < main.words.length; i++)
            assertTrue(text, text.contains((i + 1) + "." + main.words[i] + "\n" + main.explanations[i]));
    }

    @Test
    public void pdfExportThatCannotWriteShowsTheError() throws Exception {
        // A file where the folder should be: mkdirs fails and the stream cannot open.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "GreMaterials").createNewFile());
        // Opened after the blocking file exists, so the export meets it in place of the folder and
        // the toast must name GreMaterials.
        MainActivity main = open("list1");
        main.findViewById(R.id.list_conv).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("GreMaterials"));
    }
}
