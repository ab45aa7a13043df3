package earphone.mode.off.disable.headphone.audioswitch.disable;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import ads.ConsentManager;

import java.util.ArrayList;
import java.util.List;

import model.Song;

/**
 * The songs of MusicActivity by title; a tap returns its index (extra "index") with RESULT_OK.
 */
public class SongListActivity extends ToolbarActivity {
    public ConsentManager consentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpScreen(R.layout.activity_song_list, 18);
        consentManager = new ConsentManager(this);

        List<String> titles = new ArrayList<>();
        for (Song song : MusicActivity.loadSongs(this)) {
            titles.add(song.title);
        }
        ListView listView = findViewById(R.id.song_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("index", position));
            finish();
        });
    }
}
