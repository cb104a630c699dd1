package com.example.game_hc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The start screen: the player types a name and the button starts First_level with it.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    public void sendMessage(View view) {
        EditText editText = findViewById(R.id.editText);
        Intent intent = new Intent(this, First_level.class);
        intent.putExtra("com.example.myfirstapp.MESSAGE", editText.getText().toString());
        startActivity(intent);
    }
}
