/*
 * Shows one vocabulary list picked by the "name1" intent extra and can export that list to a PDF.
 * onCreate chooses a dark or light theme, loads the words and explanations string arrays and the
 * title that match the list key, then binds them to the RecyclerView through one of two adapters
 * chosen by the stored "mode" value. The PDF button's click listener reads the same listName,
 * words and explanations fields, so it depends on onCreate having filled them before any click.
 * The export writes a heading, a scaled header image and numbered word and explanation pairs to a
 * timestamped file in a GreMaterials folder on external storage.
 */
package com.abc.gredemo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.words.SimpleWordAdapter;
import app.words.WordAdapter;

import com.itextpdf.text.Chunk;
import com.itextpdf.text.Paragraph;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.pdf.PdfWriter;

import io.paperdb.Paper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    /**
     * Parallel to explanations: entry i of words belongs with entry i of explanations, both in the
     * adapters and in the PDF loop.
     */
    public String[] words;
    /**
     * Must hold at least as many entries as words, because the PDF loop indexes it with every i
     * below words.length.
     */
    public String[] explanations;
    public TextView pdfButton;
    public TextView titleView;
    /**
     * List key from the "name1" extra, such as "list1" through "list20"; both the title lookup in
     * onCreate and the PDF heading branch on it.
     */
    public String listName;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paper has to be initialised before Paper.book() is read for the "theme" key here and the
        // "mode" key further down.
        Paper.init(getApplicationContext());
        // Dark theme is used if either the app-wide night mode is forced on or the stored "theme"
        // value is "dark_theme"; the null check keeps equals from being called on a key that was
        // never written.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES || (Paper.book().read("theme") != null && Paper.book().read("theme").equals("dark_theme"))){
            setTheme(R.style.darktheme);
        }
        else {
            setTheme(R.style.AppTheme);
        }
        // setTheme runs before setContentView so the inflated views take their colours from the
        // chosen style.
        setContentView(R.layout.activity_main);

        recyclerView = findViewById(R.id.recyclerView);
        pdfButton = findViewById(R.id.list_conv);
        titleView = findViewById(R.id.list_title);

        pdfButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole PDF is built here, inside the click handler on the main thread, and
                // the file is finished before the handler returns.
                Font.FontFamily headerFont = Font.FontFamily.HELVETICA;
                Document document = new Document();
                // The timestamp names the file down to the second, so two exports in different
                // seconds get separate files, while two in the same second share one path and the
                // later write replaces the earlier file.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(System.currentTimeMillis());
                String directoryPath = android.os.Environment.getExternalStorageDirectory()+ File.separator+"GreMaterials";
                File file = new File(directoryPath);
                // mkdirs also creates any missing parent folders; if the folder still cannot be
                // made, opening the FileOutputStream below throws and the catch shows the error
                // text.
                if(!file.exists())
                {
                    file.mkdirs();
                }
                // Same folder as directoryPath, joined with a literal "/" before the timestamped
                // file name.
                String savePath = android.os.Environment.getExternalStorageDirectory() + File.separator + "GreMaterials/"+timeStamp+".pdf" ;
                String message ;
                Log.e("jordan_aa" , "done");

                try{
                    // The writer has to be attached to the document before open(); everything
                    // added afterwards is written into the file at savePath.
                    PdfWriter.getInstance(document, new FileOutputStream(savePath));
                    document.open();
                    document.addAuthor("Jordan Smith");

                    // Each branch adds the same 24 point bold blue Helvetica heading and differs
                    // only in its text, which matches the title onCreate sets for the same key; a
                    // key outside list1 to list20 adds no heading and the export goes on without
                    // one.
                    if(listName.equals("list1")){
                        Font blue1 = new Font(headerFont, 24, Font.BOLD, BaseColor.BLUE);
                        Chunk unitName = new Chunk("Common Words I" , blue1);
                        Paragraph unitPart = new Paragraph(unitName);
                        document.add(unitPart);
                    }
                    else if(listName.equals("list2")){
                        Font blue1 = new Font(headerFont, 24, Font.BOLD, BaseColor.BLUE);
                        Chunk unitName = new Chunk("Common Words II" , blue1);
                        Paragraph unitPart = new Paragraph(unitName);
                        document.add(unitPart);
                    }
                    else if(listName.equals("list3")){
                        Font blue1 = new Font(headerFont, 24, Font.BOLD, BaseColor.BLUE);
                        Chunk unitName = new Chunk("Common Words III" , blue1);
                        Paragraph unitPart = new Paragraph(unitName);
                        document.add(unitPart);
                    }
                    else if(listName.equals("list4")){
                        Font blue1 = new Font(headerFont, 24, Font.BOLD, BaseColor.BLUE);
                        Chunk unitName = new Chunk("Common Words IV" , blue1);
                        Paragraph unitPart = new Paragraph(unitName);
                        document.add(unitPart);
                    }
                    else if(listName.equals("list5")){
                        Font blue1 = new Font(headerFont, 24, Font.BOLD, BaseColor.BLUE);
                        Chunk unitName = new Chunk("Common Words V" , blue1);
                        Paragraph unitPart = new Paragraph(unitName);
                        document.add(unitPart);
                    }
                    else if(listName.equals("list6")){
                        Font blue1 = new Font(headerFont, 24, Font.BOLD, BaseColor.BLUE);
                        Chunk unitName = new Chunk("Common Words VI" , blue1);
                        Paragraph unitPart = new Paragraph(unitName);
                        document.add(unitPart);
                    }
                    else if(listName.equals("list7")){
                        Font blue1 = new Font(headerFont, 24, Font.BOLD, BaseColor.BLUE);
                        Chunk unitName = new Chunk("Basic I" , blue1);
                        Paragraph unitPart = new Paragraph(unitName);
                        document.add(unitPart);
                    }
                    else if(listName.equals("list8")){
                        Font blue1 = new Font(headerFont, 24, Font.BOLD, BaseColor.BLUE);
                        Chunk unitName = new Chunk("Basic II" , blue1);
                        Paragraph unitPart = new Paragraph(unitName);
                        document.add(unitPart);
                    }
                    else if(listName.equals("list9")){
                        Font blue1 = new Font(headerFont, 24, Font.BOLD, BaseColor.BLUE);
                        Chunk unitName = new Chunk("Basic III" , blue1);
                        Paragraph unitPart = new Paragraph(unitName);
                        document.add(unitPart);
                    }
                    else if(listName.equals("list10")){
                        Font blue1 = new Font(headerFont, 24, Font.BOLD, BaseColor.BLUE);
                        Chunk unitName = new Chunk("Basic IV" , blue1);
                        Paragraph unitPart = new Paragraph(unitName);
                        document.add(unitPart);
                    }
                    else if(listName.equals("list11")){
                        Font blue1 = new Font(headerFont, 24, Font.BOLD, BaseColor.BLUE);
                        Chunk unitName = new Chunk("Basic V" , blue1);
                        Paragraph unitPart = new Paragraph(unitName);
                        document.add(unitPart);
                    }
                    else if(listName.equals("list12")){
                        Font blue1 = new Font(headerFont, 24, Font.BOLD, BaseColor.BLUE);
                        Chunk unitName = new Chunk("Basic VI" , blue1);
                        Paragraph unitPart = new Paragraph(unitName);
                        document.add(unitPart);
                    }
                    else if(listName.equals("list13")){
                        Font blue1 = new Font(headerFont, 24, Font.BOLD, BaseColor.BLUE);
                        Chunk unitName = new Chunk("Basic VII" , blue1);
                        Paragraph unitPart = new Paragraph(unitName);
                        document.add(unitPart);
                    }
                    else if(listName.equals("list14")){
                        Font blue1 = new Font(headerFont, 24, Font.BOLD, BaseColor.BLUE);
                        Chunk unitName = new Chunk("Advanced I" , blue1);
                        Paragraph unitPart = new Paragraph(unitName);
                        document.add(unitPart);
                    }
                    else if(listName.equals("list15")){
                        Font blue1 = new Font(headerFont, 24, Font.BOLD, BaseColor.BLUE);
                        Chunk unitName = new Chunk("Advanced II" , blue1);
                        Paragraph unitPart = new Paragraph(unitName);
                        document.add(unitPart);
                    }
                    else if(listName.equals("list16")){
                        Font blue1 = new Font(headerFont, 24, Font.BOLD, BaseColor.BLUE);
                        Chunk unitName = new Chunk("Advanced III" , blue1);
                        Paragraph unitPart = new Paragraph(unitName);
                        document.add(unitPart);
                    }
                    else if(listName.equals("list17")){
                        Font blue1 = new Font(headerFont, 24, Font.BOLD, BaseColor.BLUE);
                        Chunk unitName = new Chunk("Advanced IV" , blue1);
                        Paragraph unitPart = new Paragraph(unitName);
                        document.add(unitPart);
                    }
                    else if(listName.equals("list18")){
                        Font blue1 = new Font(headerFont, 24, Font.BOLD, BaseColor.BLUE);
                        Chunk unitName = new Chunk("Advanced V" , blue1);
                        Paragraph unitPart = new Paragraph(unitName);
                        document.add(unitPart);
                    }
                    else if(listName.equals("list19")){
                        Font blue1 = new Font(headerFont, 24, Font.BOLD, BaseColor.BLUE);
                        Chunk unitName = new Chunk("Advanced VI" , blue1);
                        Paragraph unitPart = new Paragraph(unitName);
                        document.add(unitPart);
                    }
                    else if(listName.equals("list20")){
                        Font blue1 = new Font(headerFont, 24, Font.BOLD, BaseColor.BLUE);
                        Chunk unitName = new Chunk("Advanced VII" , blue1);
                        Paragraph unitPart = new Paragraph(unitName);
                        document.add(unitPart);
                    }
                    // The header image is decoded fresh from resources on every export rather than
                    // kept between clicks.
                    Bitmap image =  BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.gre_vocab);
                    final int THUMBNAIL_SIZE = 200;
                    // Height is the image height scaled as if the width were 512, then divided by
                    // 5; for a 1024 by 768 source that is 0.5 times 768, giving 384, then 384
                    // divided by 5 gives 76 in integer division.
                    int height = (int) (((double)512/(double) image.getWidth())*(double)image.getHeight());
                    height = height/5;
                    // The width is fixed at THUMBNAIL_SIZE while the height comes from the formula
                    // above, so the result is 200 pixels wide whatever the source width; for the
                    // 1024 by 768 example it becomes 200 by 76.
                    image = Bitmap.createScaledBitmap(image, THUMBNAIL_SIZE, height, true);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // The bitmap is compressed to JPEG at quality 100 into memory so that the PDF
                    // library can build its Image from the byte array.
                    image.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    Image pic = Image.getInstance(stream.toByteArray());
                    // Right alignment places the header image at the right margin, under the
                    // heading paragraph.
                    pic.setAlignment(Element.ALIGN_RIGHT);
                    document.add(pic);
                    // Explanations use 20 point normal blue text and words 24 point bold red, so
                    // each word stands out above its explanation.
                    Font blue = new Font(headerFont, 20, Font.NORMAL, BaseColor.BLUE);
                    Font red = new Font(headerFont, 24, Font.BOLD, BaseColor.RED);
                    int i;

                    Log.e("jordan_aba" , "done1");
                    // Numbering starts at 1, so the first entry prints as "1." followed by
                    // words[0]; each word and its explanation go in as two separate paragraphs.
                    for(i=0;i<words.length;i++){
                        Chunk  currentWord = new Chunk((i+1)+"."+words[i] , red);
                        Chunk  currentExp = new Chunk(explanations[i], blue);
                        Paragraph part1    = new Paragraph(currentWord);
                        Paragraph part2    = new Paragraph(currentExp);
                        document.add(part1);
                        document.add(part2);
                    }

                    // close() finishes writing the file; the success toast is shown only after it
                    // returns without throwing.
                    document.close();
                    // The message spreads the file name and the full path over three lines of the
                    // toast.
                    message = timeStamp+".pdf\n is saved to\n"+savePath;
                    Toast.makeText(MainActivity.this, message, Toast.LENGTH_SHORT).show() ;

                } catch (Exception e)
                {
                    // Any failure while writing, from opening the file to adding the image or an
                    // entry, ends here and only the exception's message is shown to the user.
                    Toast.makeText(MainActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show() ;
                }

            }
        });

        // The launching intent must carry a "name1" string extra; calling toString on a missing
        // extra throws before any list is loaded.
        listName = getIntent().getStringExtra("name1").toString();
        getIntent().getStringExtra("name2").toString();
        // Each key selects the matching words array, the explanations array with the same number
        // and a display title; the titles are the same text the PDF heading uses for that key.
        if(listName.equals("list1")) {
            words = getResources().getStringArray(R.array.list1);
            explanations = getResources().getStringArray(R.array.list_exp1);
            titleView.setText("Common Words I");
        }
        else if(listName.equals("list2")) {
            words = getResources().getStringArray(R.array.list2);
            explanations = getResources().getStringArray(R.array.list_exp2);
            titleView.setText("Common Words II");
        }
        else if(listName.equals("list3")) {
            words = getResources().getStringArray(R.array.list3);
            explanations = getResources().getStringArray(R.array.list_exp3);
            titleView.setText("Common Words III");
        }
        else if(listName.equals("list4")) {
            words = getResources().getStringArray(R.array.list4);
            explanations = getResources().getStringArray(R.array.list_exp4);
            titleView.setText("Common Words IV");
        }
        else if(listName.equals("list5")) {
            words = getResources().getStringArray(R.array.list5);
            explanations = getResources().getStringArray(R.array.list_exp5);
            titleView.setText("Common Words V");
        }
        else if(listName.equals("list6")) {
            words = getResources().getStringArray(R.array.list6);
            explanations = getResources().getStringArray(R.array.list_exp6);
            titleView.setText("Common Words VI");
        }

        else if(listName.equals("list7")) {
            words = getResources().getStringArray(R.array.list7);
            explanations = getResources().getStringArray(R.array.list_exp7);
            titleView.setText("Basic I");
        }
        else if(listName.equals("list8")) {
            words = getResources().getStringArray(R.array.list8);
            explanations = getResources().getStringArray(R.array.list_exp8);
            titleView.setText("Basic II");
        }
        else if(listName.equals("list9")) {
            words = getResources().getStringArray(R.array.list9);
            explanations = getResources().getStringArray(R.array.list_exp9);
            titleView.setText("Basic III");
        }
        else if(listName.equals("list10")) {
            words = getResources().getStringArray(R.array.list10);
            explanations = getResources().getStringArray(R.array.list_exp10);
            titleView.setText("Basic IV");
        }
        else if(listName.equals("list11")) {
            words = getResources().getStringArray(R.array.list11);
            explanations = getResources().getStringArray(R.array.list_exp11);
            titleView.setText("Basic V");
        }
        else if(listName.equals("list12")) {
            words = getResources().getStringArray(R.array.list12);
            explanations = getResources().getStringArray(R.array.list_exp12);
            titleView.setText("Basic VI");
        }
        else if(listName.equals("list13")) {
            words = getResources().getStringArray(R.array.list13);
            explanations = getResources().getStringArray(R.array.list_exp13);
            titleView.setText("Basic VII");
        }

        else if(listName.equals("list14")) {
            words = getResources().getStringArray(R.array.list14);
            explanations = getResources().getStringArray(R.array.list_exp14);
            titleView.setText("Advanced I");
        }
        else if(listName.equals("list15")) {
            words = getResources().getStringArray(R.array.list15);
            explanations = getResources().getStringArray(R.array.list_exp15);
            titleView.setText("Advanced II");
        }
        else if(listName.equals("list16")) {
            words = getResources().getStringArray(R.array.list16);
            explanations = getResources().getStringArray(R.array.list_exp16);
            titleView.setText("Advanced III");
        }
        else if(listName.equals("list17")) {
            words = getResources().getStringArray(R.array.list17);
            explanations = getResources().getStringArray(R.array.list_exp17);
            titleView.setText("Advanced IV");
        }
        else if(listName.equals("list18")) {
            words = getResources().getStringArray(R.array.list18);
            explanations = getResources().getStringArray(R.array.list_exp18);
            titleView.setText("Advanced V");
        }
        else if(listName.equals("list19")) {
            words = getResources().getStringArray(R.array.list19);
            explanations = getResources().getStringArray(R.array.list_exp19);
            titleView.setText("Advanced VI");
        }

        else if(listName.equals("list20")) {
            words = getResources().getStringArray(R.array.list20);
            explanations = getResources().getStringArray(R.array.list_exp20);
            titleView.setText("Advanced VII");
        }

        // A missing "mode" value or any value other than "learn_mode" selects WordAdapter, and
        // only "learn_mode" selects SimpleWordAdapter; both adapters get the same two arrays and a
        // vertical linear layout.
        if(Paper.book().read("mode") == null || !Paper.book().read("mode").equals("learn_mode")) {
            WordAdapter customAdapter = new WordAdapter(MainActivity.this, words, explanations);
            recyclerView.setAdapter(customAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        }
        else {
            SimpleWordAdapter customAdapter = new SimpleWordAdapter(MainActivity.this, words, explanations);
            recyclerView.setAdapter(customAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        }

    }
}
