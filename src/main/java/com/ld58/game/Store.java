/*
 * Runs the shop screen shown between levels. The constructor loads audio, HUD icons and fixed
 * click rectangles. render() then drives three states each frame: the pause menu, a staged load
 * that builds the player over several frames, and the shop itself. In the shop state it draws the
 * player, the gem stockpile counts and the price labels, and turns left clicks inside a rectangle
 * into purchases that spend the shared Global_2 stockpiles and raise stats and score. Touching the
 * exit, once rcr.ArriveTimer has run down, advances Global_2.WhatLevel, saves it and swaps in the
 * next level screen after dispose().
 */
package com.ld58.game;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import effects.FireParticle;
import effects.Torch;

import entities.PausePerson;
import entities.Player;

import levelElements.Exit;

import u.DebugRenderer;
import u.UsefulMethods;

import syrinex.AmethystHUD;
import syrinex.CopperHUD;
import syrinex.DiamondHUD;
import syrinex.GoldHUD;
import syrinex.PlatinumHUD;
import syrinex.RubyHUD;
import syrinex.SapphireHUD;
import syrinex.SilverHUD;
import syrinex.TopazHUD;

/**
 * As a libGDX Screen, the game calls show() when this becomes the active screen and render() every
 * frame, with resize, pause, resume and hide around them.
 */
public class Store implements Screen {
	/**
	 * Shared game object that supplies the batch and font used by every draw call here, and
	 * setScreen for leaving the shop.
	 */
	final rcr game;
	private Music levelMusic;
	private OrthographicCamera camera;
	private Viewport vport;
	private Player player;
	int currentFrame = 1;
	int MAX_FRAMES = 5;
	/**
	 * World size for the FitViewport; all shop coordinates below are laid out in this 1920x1010
	 * space, whatever the window size.
	 */
	public int sw = 1920;
	public int sh = 1010 ;
	private PausePerson pp;
	private Sound enter;
	private Sound enter2;
	private Sound death;
	/**
	 * Frames during which, after Player.health reaches 0 or below, the player is kept marked as
	 * dying; counted down from 40 in render().
	 */
	private int isDeadTimer = 40;
	/**
	 * Gates the shop branch of render(); until it is true only the loading steps run, and player
	 * is still null.
	 */
	private boolean isEverythingLoaded;
	private String whatIsLoading = "";
	/**
	 * Frames left before the next loading step may run; reloaded with DTSpd after each step.
	 */
	private int delayTimer;
	private int DTSpd = 2;
	private boolean isLevelAdded;
	private boolean isPlayerAdded;
	private Sound reverseSlide;
	private Sound click;
	private Sound click2;
	private Sound click3;
	private Sound click4;
	private Sound click5;
	private Sound click6;
	private Sound click7;
	private Sound boom;
	private boolean isEvilShipsAdded;
	private Torch torch;
	public Array<FireParticle> fireParticles;
	/**
	 * Frames of camera shake left; update() shakes while it is above zero and counts it down.
	 */
	private int cameraShakeTimer;
	/**
	 * Rest position the camera snaps back to in update() whenever no shake is running.
	 */
	private float cameraInitX;
	private float cameraInitY;
	private boolean isCameraPositionInitialized;
	/**
	 * One-shot latches: the death sound, the exit sound and the level-end block each run once per
	 * Store instance.
	 */
	private boolean onetime;
	private boolean playSoundOnce;
	private boolean onlyGoThroughLevelEndOnce;
	private AmethystHUD amethystHUD;
	private CopperHUD copperHUD;
	private DiamondHUD diamondHUD;
	private GoldHUD goldHUD;
	private PlatinumHUD platinumHUD;
	private RubyHUD rubyHUD;
	private SapphireHUD sapphireHUD;
	private SilverHUD silverHUD;
	private TopazHUD topazHUD;
	private Exit exit;
	private Rectangle healRect;
	private Rectangle maxHealthRect;
	private Rectangle movementSpeedRect;
	private Rectangle punchPowerRect;
	private Rectangle drillRect;
	private Rectangle attackRangeRect;
	private Rectangle fireRateRect;
	private Rectangle unlockPersonalGunRect;
	
	/**
	 * Loads every sound and the looping ambience up front, so render() only plays them; dispose()
	 * releases them before this screen is replaced.
	 */
	public Store(final rcr gam) {
		this.game = gam;
		camera = new OrthographicCamera();
		vport = new FitViewport(sw,sh,camera);
		System.out.println("Let's keep going");
		levelMusic = Gdx.audio.newMusic(Gdx.files.internal("sfx/nighttimeAmbience.ogg"));
		levelMusic.setLooping(true);
		levelMusic.setVolume(1.0f);
		// Centres the camera on the world, at (960, 505), so world (0, 0) is the bottom-left
		// corner of the view.
		camera.position.set(vport.getWorldWidth()/2, vport.getWorldHeight()/2, 0);
		reverseSlide = Gdx.audio.newSound(Gdx.files.internal("sfx/reverseSlide.ogg"));
		death = Gdx.audio.newSound(Gdx.files.internal("sfx/death.ogg"));
		click = Gdx.audio.newSound(Gdx.files.internal("sfx/click.ogg"));
		click2 = Gdx.audio.newSound(Gdx.files.internal("sfx/click2.ogg"));
		click3 = Gdx.audio.newSound(Gdx.files.internal("sfx/click3.ogg"));
		click4 = Gdx.audio.newSound(Gdx.files.internal("sfx/click4.ogg"));
		click5 = Gdx.audio.newSound(Gdx.files.internal("sfx/click5.ogg"));
		click6 = Gdx.audio.newSound(Gdx.files.internal("sfx/click6.ogg"));
		click7 = Gdx.audio.newSound(Gdx.files.internal("sfx/click7.ogg"));
		boom = Gdx.audio.newSound(Gdx.files.internal("sfx/boom.ogg"));
		// The pause figure is centred on the 1920x1010 world, not on the window size.
		pp = new PausePerson(sw/2, sh/2);
		enter = Gdx.audio.newSound(Gdx.files.internal("sfx/click7.ogg"));
		enter2 = Gdx.audio.newSound(Gdx.files.internal("sfx/click8.ogg"));
		torch = new Torch();
		fireParticles = new Array<FireParticle>();
		amethystHUD = new AmethystHUD(0, 0);
		copperHUD = new CopperHUD(0, 0);
		diamondHUD = new DiamondHUD(0, 0);
		goldHUD = new GoldHUD(0, 0);
		platinumHUD = new PlatinumHUD(0, 0);
		rubyHUD = new RubyHUD(0, 0);
		sapphireHUD = new SapphireHUD(0, 0);
		silverHUD = new SilverHUD(0, 0);
		topazHUD = new TopazHUD(0, 0);
		// Raises the arrival delay so the exit can't fire right away. For example 0 becomes 500,
		// which render() lowers by 10 per shop frame, giving 50 frames; a value of 500 or more is
		// left as is.
		if(rcr.ArriveTimer < 500) {
			rcr.ArriveTimer += 500;
		}
		exit = new Exit(200, 200);
		// Click targets are 600 by 50 at x 810, stacked 52 apart from y 670 down to y 306, so no
		// two overlap and a click hits at most one of them.
		healRect = new Rectangle(810,670, 600,50);
		maxHealthRect = new Rectangle(810,618, 600,50);
		movementSpeedRect = new Rectangle(810,566, 600,50);
		punchPowerRect = new Rectangle(810,514, 600,50);
		drillRect = new Rectangle(810,462, 600,50);
		attackRangeRect = new Rectangle(810,410, 600,50);
		fireRateRect = new Rectangle(810,358, 600,50);
		unlockPersonalGunRect = new Rectangle(810,306, 600,50);
		cameraInitX = camera.position.x;
		cameraInitY = camera.position.y;
	}

@Override
public void render(float delta) {
Gdx.gl.glClearColor(0f, 0f, 0f, 0);
Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

	ScreenUtils.clear(0f, 0f, 0f, 1f);
	// The projection is set before begin() so every branch below draws in world coordinates.
	game.batch.setProjectionMatrix(camera.combined);
	
	// On the first frame the rest position is set to the world centre. update() moves
	// the camera back to this position whenever it is not shaking.
	if(!isCameraPositionInitialized) {
		cameraInitX = vport.getWorldWidth() * 0.5f;  cameraInitY = vport.getWorldHeight() * 0.5f; isCameraPositionInitialized = true;
	}

	
	
game.batch.begin();
if(Global_2.IsPaused) {
	ScreenUtils.clear(0f, 0f, 0f, 1f);
	// While paused, the camera is recentred on the world so the pause menu draws in place.
	camera.position.x = (vport.getWorldWidth() * 0.5f);	camera.position.y = (vport.getWorldHeight() * 0.5f);
	camera.update();
	pp.RenderEntirePauseMenu(delta, game, game.font, levelMusic, camera);
} else
if(!isEverythingLoaded) {
	// loading is spread over several frames, one step per delay
	game.font.setColor(Color.GRAY);
	// With the camera at (960, 505) this text lands at (420, 763); the second draw, 2 units off,
	// makes a darker shadow.
	game.font.draw(game.batch, whatIsLoading, camera.position.x-960+420, camera.position.y+505-247);
	game.font.setColor(Color.DARK_GRAY);
	game.font.draw(game.batch, whatIsLoading, camera.position.x-960+418, camera.position.y+505-245);
	
	// Loading timeline: frame 1 runs this step and sets delayTimer to 2, and the decrement below
	// makes it 1. Frame 2 only counts down. Frame 3 builds the player. Frame 4 waits. Frame 5 sets
	// isEverythingLoaded, and the shop draws from frame 6.
	if(!isLevelAdded && delayTimer <= 0) {
		System.out.println("doing the level");
		whatIsLoading = "Loading: there is aboslutely something here. Lets find out what it is";
		for(int x = 0; x < 1; x++) {
			// One fire particle is taken from the torch pool and placed at Global_2.P.
			FireParticle firep = torch.obtain();
			firep.rect.x = Global_2.P.x;
			firep.rect.y = Global_2.P.y;
			fireParticles.add(firep);
		}
		System.out.println("some dirt? behind, well not really, i mean, well yeah YEAH take the dirt");
		isLevelAdded = true;
		delayTimer = DTSpd;
	} else if(!isPlayerAdded && delayTimer <= 0) {
		System.out.println("doing the Player(s)");
		whatIsLoading = "Loading: Constructing player";
		// player is created only here, so the shop branch, which dereferences player, must not run
		// before isEverythingLoaded is set.
		player = new Player(480, 505);
		delayTimer = DTSpd;
		isPlayerAdded = true;
		// This flag marks the last step; loading finishes only after the delay set here has
		// counted back to 0.
		isEvilShipsAdded = true;
	}
	
	if (isEvilShipsAdded && delayTimer <= 0) {
		System.out.println("now everything is done");
		isEverythingLoaded = true;
	} 
	
	// The countdown runs after the steps, so a delay of 2 set this frame is already 1 when the
	// frame ends.
	if(delayTimer > 0) {
		delayTimer--;
	}
	
	
	
	game.batch.end();
} else {
	
	exit.render(game, camera, delta);
	game.batch.setColor(player.color);
	// The sprite is drawn 15 units left and 4 units down from the player's rectangle.
	game.batch.draw(player.getFrame(delta, camera), player.rect.x - 15, player.rect.y - 4);
	game.font.getData().setScale(1f);
	game.batch.setColor(player.healthBar.color);
	player.healthBar.render(game, camera, delta, player.rect.x, player.rect.y - 50, Player.health, Player.healthMax);
	
	// Live balls draw their own frame; a dead ball keeps drawing its explosion until that
	// explosion is also dead.
	for(int d = 0; d < player.balls.size; d++) {
		if(!player.balls.get(d).isDead) {
			game.batch.setColor(player.balls.get(d).color);
			game.batch.draw(player.balls.get(d).getFrame(camera, delta), player.balls.get(d).rect.x, player.balls.get(d).rect.y);
		} else {	
			if(!player.balls.get(d).explosion.isDead) {
				game.batch.setColor(player.balls.get(d).explosion.getColor());
				game.batch.draw(player.balls.get(d).explosion.getFrame(camera, delta), player.balls.get(d).explosion.rect.x, player.balls.get(d).explosion.rect.y);
			}
			}
		
	}
		

	game.font.setColor(Color.WHITE);
	game.batch.setColor(Color.WHITE);
	game.font.getData().setScale(0.7f);
	// Stockpile HUD under the player: five gems in a column at x, 20 units apart, and four metals
	// in a column at x + 60. Each count is drawn twice, 1 unit apart, the coloured copy first as a
	// shadow.
	amethystHUD.render(game, camera, delta, player.rect.x, player.rect.y - 25);
	game.font.setColor(Color.PURPLE); game.font.draw(game.batch, ""+Global_2.p1AmethystStockpile, player.rect.x + 34, player.rect.y - 14); 
	game.font.setColor(Color.WHITE); game.font.draw(game.batch, ""+Global_2.p1AmethystStockpile, player.rect.x + 33, player.rect.y - 13); 
	topazHUD.render(game, camera, delta, player.rect.x, player.rect.y - 45);
	game.font.setColor(Color.GOLD); game.font.draw(game.batch, ""+Global_2.p1TopazStockpile, player.rect.x + 34, player.rect.y - 34); 
	game.font.setColor(Color.WHITE); game.font.draw(game.batch, ""+Global_2.p1TopazStockpile, player.rect.x + 33, player.rect.y - 33); 
	sapphireHUD.render(game, camera, delta, player.rect.x, player.rect.y - 65);
	game.font.setColor(Color.BLUE); game.font.draw(game.batch, ""+Global_2.p1SapphireStockpile, player.rect.x + 34, player.rect.y - 54); 
	game.font.setColor(Color.WHITE); game.font.draw(game.batch, ""+Global_2.p1SapphireStockpile, player.rect.x + 33, player.rect.y - 53); 
	rubyHUD.render(game, camera, delta, player.rect.x, player.rect.y - 85);
	game.font.setColor(Color.RED); game.font.draw(game.batch, ""+Global_2.p1RubyStockpile, player.rect.x + 34, player.rect.y - 74); 
	game.font.setColor(Color.WHITE); game.font.draw(game.batch, ""+Global_2.p1RubyStockpile, player.rect.x + 33, player.rect.y - 73); 
	diamondHUD.render(game, camera, delta, player.rect.x, player.rect.y - 105);
	game.font.setColor(Color.CYAN); game.font.draw(game.batch, ""+Global_2.p1DiamondStockpile, player.rect.x + 34, player.rect.y - 94); 
	game.font.setColor(Color.WHITE); game.font.draw(game.batch, ""+Global_2.p1DiamondStockpile, player.rect.x + 33, player.rect.y - 93); 
	copperHUD.render(game, camera, delta, player.rect.x + 60, player.rect.y - 30);
	game.font.setColor(Color.SALMON); game.font.draw(game.batch, ""+Global_2.p1CopperStockpile, player.rect.x + 101, player.rect.y - 16); 
	game.font.setColor(Color.WHITE); game.font.draw(game.batch, ""+Global_2.p1CopperStockpile, player.rect.x + 100, player.rect.y - 15); 
	silverHUD.render(game, camera, delta, player.rect.x + 60, player.rect.y - 55);
	game.font.setColor(Color.GRAY); game.font.draw(game.batch, ""+Global_2.p1SilverStockpile, player.rect.x + 101, player.rect.y - 41); 
	game.font.setColor(Color.WHITE); game.font.draw(game.batch, ""+Global_2.p1SilverStockpile, player.rect.x + 100, player.rect.y - 40); 
	goldHUD.render(game, camera, delta, player.rect.x + 60, player.rect.y - 80);
	game.font.setColor(Color.YELLOW); game.font.draw(game.batch, ""+Global_2.p1GoldStockpile, player.rect.x + 101, player.rect.y - 66); 
	game.font.setColor(Color.WHITE); game.font.draw(game.batch, ""+Global_2.p1GoldStockpile, player.rect.x + 100, player.rect.y - 65); 
	platinumHUD.render(game, camera, delta, player.rect.x + 60, player.rect.y - 105);
	game.font.setColor(Color.WHITE); game.font.draw(game.batch, ""+Global_2.p1PlatinumStockpile, player.rect.x + 101, player.rect.y - 91); 
	game.font.setColor(Color.WHITE); game.font.draw(game.batch, ""+Global_2.p1PlatinumStockpile, player.rect.x + 100, player.rect.y - 90); 
	
	game.font.getData().setScale(1f);
	// Score at the top left; the orange copy is drawn last, one unit up and right, so it sits on
	// top.
	game.font.setColor(Color.WHITE); game.font.draw(game.batch, player.p1displayScore, 12, 998); 
	game.font.setColor(Color.ORANGE); game.font.draw(game.batch, player.p1displayScore, 13, 999); 
	
	game.font.getData().setScale(0.7f);
	// These price figures are plain text and must match the checks further down. The 30 amethyst
	// matches punchPowerRect. The 10 topaz, 10 copper, 5 silver and 1 gold match maxHealthRect.
	// The row at y 320 matches unlockPersonalGunRect.
	amethystHUD.render(game, camera, delta, 700, 530);
	game.font.setColor(Color.PURPLE); game.font.draw(game.batch, "30", 721, 541); 
	game.font.setColor(Color.WHITE); game.font.draw(game.batch, "30", 720, 540); 
	topazHUD.render(game, camera, delta, 700, 640);
	game.font.setColor(Color.GOLD); game.font.draw(game.batch, "10", 721, 651); 
	game.font.setColor(Color.WHITE); game.font.draw(game.batch, "10", 720, 650); 
	copperHUD.render(game, camera, delta, 755, 635);
	game.font.setColor(Color.SALMON); game.font.draw(game.batch, "10", 777, 651); 
	game.font.setColor(Color.WHITE); game.font.draw(game.batch, "10", 776, 650); 
	silverHUD.render(game, camera, delta, 635, 635);
	game.font.setColor(Color.GRAY); game.font.draw(game.batch, "5", 666, 651); 
	game.font.setColor(Color.WHITE); game.font.draw(game.batch, "5", 665, 650); 
	goldHUD.render(game, camera, delta, 580, 635);
	game.font.setColor(Color.YELLOW); game.font.draw(game.batch, "1", 605, 651); 
	game.font.setColor(Color.WHITE); game.font.draw(game.batch, "1", 604, 650); 
	topazHUD.render(game, camera, delta, 700, 585);
	game.font.setColor(Color.GOLD); game.font.draw(game.batch, "10", 721, 595); 
	game.font.setColor(Color.WHITE); game.font.draw(game.batch, "10", 720, 594); 
	copperHUD.render(game, camera, delta, 700, 685);
	game.font.setColor(Color.RED); game.font.draw(game.batch, "10", 721, 701); 
	game.font.setColor(Color.WHITE); game.font.draw(game.batch, "10", 720, 700); 
	
	// Price row for unlockPersonalGunRect: 99 copper, 60 silver, 50 gold, 10 platinum, 40 sapphire
	// and 30 diamond, the same amounts the purchase check spends.
	copperHUD.render(game, camera, delta, 755, 320);
	game.font.setColor(Color.SALMON); game.font.draw(game.batch, "99", 777, 333); 
	game.font.setColor(Color.WHITE); game.font.draw(game.batch, "99", 776, 334); 
	silverHUD.render(game, camera, delta, 700, 320);
	game.font.setColor(Color.GRAY); game.font.draw(game.batch, "60", 723, 333); 
	game.font.setColor(Color.WHITE); game.font.draw(game.batch, "60", 722, 332); 
	goldHUD.render(game, camera, delta, 650, 320);
	game.font.setColor(Color.YELLOW); game.font.draw(game.batch, "50", 671, 333); 
	game.font.setColor(Color.WHITE); game.font.draw(game.batch, "50", 670, 332); 
	platinumHUD.render(game, camera, delta, 600, 320);
	game.font.setColor(Color.WHITE); game.font.draw(game.batch, "10", 621, 333); 
	game.font.setColor(Color.WHITE); game.font.draw(game.batch, "10", 620, 332); 
	sapphireHUD.render(game, camera, delta, 500, 320);
	game.font.setColor(Color.BLUE); game.font.draw(game.batch, "40", 521, 332); 
	game.font.setColor(Color.WHITE); game.font.draw(game.batch, "40", 520, 331); 
	diamondHUD.render(game, camera, delta, 550, 320);
	game.font.setColor(Color.CYAN); game.font.draw(game.batch, "30", 565, 331); 
	game.font.setColor(Color.WHITE); game.font.draw(game.batch, "30", 564, 330);
	
	// The labels are shifted by (-100, -200). "HEAL SOME HEALTH" ends up at (860, 699), inside
	// healRect (x 810 to 1410, y 670 to 720). Moving a label without moving its rectangle
	// breaks the click target.
	int ofx = 100; int ofy = 200;
	game.font.getData().setScale(2f);
	game.font.setColor(Color.BROWN); game.font.draw(game.batch, "Welcome to the Night Stall", 659 - ofx, 1111 - ofy); 
	game.font.setColor(Color.WHITE); game.font.draw(game.batch, "Welcome to the Night Stall", 660 - ofx, 1110 - ofy); 
	game.font.getData().setScale(1f);
	game.font.setColor(Color.ORANGE); game.font.draw(game.batch, "Use the mouse to select which one you'd like and just press them.", 609 - ofx, 1041 - ofy); 
	game.font.setColor(Color.WHITE); game.font.draw(game.batch, "Use the mouse to select which one you'd like and just press them.", 610 - ofx, 1040 - ofy); 

	game.font.getData().setScale(1f);
	game.font.setColor(Color.WHITE); game.font.draw(game.batch, "When done go out the portal, like move your butt out to it.", 609 - ofx, 1010 - ofy); 
	game.font.setColor(Color.GREEN); game.font.draw(game.batch, "When done go out the portal, like move your butt out to it.", 610 - ofx, 1010 - ofy); 
	
	game.font.getData().setScale(1f);
	game.font.setColor(Color.WHITE); game.font.draw(game.batch, "HEAL SOME HEALTH", 961 - ofx, 898 - ofy); 
	game.font.setColor(Color.RED); game.font.draw(game.batch, "HEAL SOME HEALTH", 960 - ofx, 899 - ofy); 
	game.font.setColor(Color.WHITE); game.font.draw(game.batch, "MAX HEALTH X 2", 961 - ofx, 848 - ofy); 
	game.font.setColor(Color.SALMON); game.font.draw(game.batch, "MAX HEALTH X 2", 960 - ofx, 849 - ofy); 
	game.font.setColor(Color.WHITE); game.font.draw(game.batch, "MOVEMENT SPEED + 30", 961 - ofx, 798 - ofy); 
	game.font.setColor(Color.ORANGE); game.font.draw(game.batch, "MOVEMENT SPEED + 30", 960 - ofx, 799 - ofy); 
	game.font.setColor(Color.WHITE); game.font.draw(game.batch, "PUNCH POWER", 961 - ofx, 748 - ofy); 
	game.font.setColor(Color.PURPLE); game.font.draw(game.batch, "PUNCH POWER", 960 - ofx, 749 - ofy); 
	game.font.setColor(Color.WHITE);
	game.font.setColor(Color.WHITE); game.font.draw(game.batch, "UNLOCK A GUN", 961 - ofx, 538 - ofy); 
	game.font.setColor(Color.GOLD); game.font.draw(game.batch, "UNLOCK A GUN", 960 - ofx, 539 - ofy); 
	
	
	// This x uses the window width in pixels rather than the world width, so the title moves with
	// window size; a 1920-wide window puts it at 660.
	game.font.setColor(Color.RED); game.font.draw(game.batch, "Rastic Rush", Gdx.graphics.getWidth()/2-300, 998); 
	game.font.setColor(Color.RED); game.font.draw(game.batch, "Rastic Rush", Gdx.graphics.getWidth()/2-300, 999); 
	game.font.setColor(Color.BROWN); game.font.draw(game.batch, "Level unknown! where are you?", 1480, 994); 
	game.font.setColor(Color.WHITE); game.font.draw(game.batch, "Level unknown! where are you?", 1481, 995); 
	game.font.setColor(Color.BLACK); game.font.getData().setScale(1f);
	
	
	
	
	
	// The batch is ended before the debug outlines are drawn with the camera's combined matrix.
	game.batch.end();
	
	// Outlines are drawn for five of the eight rectangles; drillRect, attackRangeRect and
	// fireRateRect have no outline or label on screen but still take clicks below.
	DebugRenderer.DrawDebugRectangle(healRect, Color.RED, camera.combined);
	DebugRenderer.DrawDebugRectangle(maxHealthRect, Color.SALMON, camera.combined);
	DebugRenderer.DrawDebugRectangle(movementSpeedRect, Color.ORANGE, camera.combined);
	DebugRenderer.DrawDebugRectangle(punchPowerRect, Color.PURPLE, camera.combined);
	DebugRenderer.DrawDebugRectangle(unlockPersonalGunRect, Color.GOLD, camera.combined);
	
	// Each purchase fires on the frame the left button goes down, so one press buys once. If stock
	// is short, nothing is spent and a click plays unless volume is off. Here 10 copper buys 500
	// health and 2000 score.
	if(Gdx.input.isButtonJustPressed(Buttons.LEFT) && UsefulMethods.IsMouseInsideRectangle(healRect, camera)) {
		if(Global_2.p1CopperStockpile >= 10) {
			Global_2.p1CopperStockpile-=10;
		Player.health+=500;
			Player.score += 2000;
		} else {
			if(!Global_2.SetVolumeToZero) {
		click.play();
			}
		}
	}
		
	if(Gdx.input.isButtonJustPressed(Buttons.LEFT) && UsefulMethods.IsMouseInsideRectangle(maxHealthRect, camera)) {
		
		// All four amounts are checked before anything is taken, so a purchase is never partial.
		// For example 12 copper and 9 topaz spends nothing; with enough of each, healthMax
		// doubles, from 100 to 200 for instance.
		if(Global_2.p1CopperStockpile >= 10 && Global_2.p1TopazStockpile >= 10 && Global_2.p1SilverStockpile >= 5 && Global_2.p1GoldStockpile >= 1) {
			Global_2.p1CopperStockpile-=10;
			Global_2.p1TopazStockpile-=10;
			Global_2.p1SilverStockpile-=5;
			Global_2.p1GoldStockpile-=1;
			Player.healthMax*=2;
		Player.score += 4000;
			
		} else {
			if(!Global_2.SetVolumeToZero) {
		click.play();
			}
		}
	}
		
	if(Gdx.input.isButtonJustPressed(Buttons.LEFT) && UsefulMethods.IsMouseInsideRectangle(movementSpeedRect, camera)) {
		
		// 10 topaz adds 100 to Global_2.p1Speed and 1000 score.
		if(Global_2.p1TopazStockpile >= 10) {
		Global_2.p1TopazStockpile-=10;
		Global_2.p1Speed+=100;
		Player.score += 1000;
		} else {
			if(!Global_2.SetVolumeToZero) {
		click.play();
			}
		}
	}
		
	if(Gdx.input.isButtonJustPressed(Buttons.LEFT) && UsefulMethods.IsMouseInsideRectangle(punchPowerRect, camera)) {
		
		// 30 amethyst adds 10 to punch power and 5000 score.
		if(Global_2.p1AmethystStockpile >= 30) {
		Global_2.p1AmethystStockpile-=30;
		Global_2.p1PunchPower+=10;
		Player.score += 5000;
		} else {
			if(!Global_2.SetVolumeToZero) {
		click.play();
			}
		}
	}
		
	if(Gdx.input.isButtonJustPressed(Buttons.LEFT) && UsefulMethods.IsMouseInsideRectangle(drillRect, camera)) {
		
		// 20 sapphire and 10 gold set isDrillV2; buying again still spends the stones while the
		// flag stays true.
		if(Global_2.p1SapphireStockpile >= 20 && Global_2.p1GoldStockpile >= 10) {
		Global_2.p1SapphireStockpile-=20;
		Global_2.p1GoldStockpile-=10;
		Global_2.isDrillV2 = true;
		Player.score += 5000;
		} else {
			if(!Global_2.SetVolumeToZero) {
		click.play();
			}
		}
	}
	
	if(Gdx.input.isButtonJustPressed(Buttons.LEFT) && UsefulMethods.IsMouseInsideRectangle(attackRangeRect, camera)) {
		
		// 3 diamonds add 50 to the gun firing distance.
		if(Global_2.p1DiamondStockpile >= 3) {
		Global_2.p1DiamondStockpile-=3;
		Global_2.gunFiringDistance += 50f;
		Player.score += 1000;
		} else {
			if(!Global_2.SetVolumeToZero) {
		click.play();
			}
		}
	}
	
	if(Gdx.input.isButtonJustPressed(Buttons.LEFT) && UsefulMethods.IsMouseInsideRectangle(fireRateRect, camera)) {
		
		if(Global_2.p1SapphireStockpile >= 13) {
		Global_2.p1SapphireStockpile-=13;
		// Fire delay drops by 30 but stops at 0. For example 45 becomes 15, and the next purchase
		// gives 0 rather than -15.
		if(Global_2.fireDelay >= 30) {
			Global_2.fireDelay -= 30;
		} else {
			Global_2.fireDelay = 0;
		}
		Player.score += 1000;
		} else {
			if(!Global_2.SetVolumeToZero) {
		click.play();
			}
		}
	}
	
	if(Gdx.input.isButtonJustPressed(Buttons.LEFT) && UsefulMethods.IsMouseInsideRectangle(unlockPersonalGunRect, camera)) {
		
		// All six stockpiles must cover the prices drawn on the row at y 320; on success the gun
		// flag is set and 10000 score is added.
		if(Global_2.p1DiamondStockpile >= 30 && Global_2.p1PlatinumStockpile >= 10 && Global_2.p1SapphireStockpile >= 40 && Global_2.p1GoldStockpile >= 50 && Global_2.p1SilverStockpile >= 60 && Global_2.p1CopperStockpile >= 99) {
		Global_2.p1DiamondStockpile-=30;
		Global_2.p1PlatinumStockpile-=10;
		Global_2.p1SapphireStockpile-=40;
		Global_2.p1GoldStockpile-=50;
		Global_2.p1SilverStockpile-=60;
		Global_2.p1CopperStockpile-=99;
		Global_2.isPersonalGunUnlocked = true;
		Player.score += 10000; 
		} else {
			if(!Global_2.SetVolumeToZero) {
		click.play();
			}
		}
	}
	
	// play() is called every frame unless the music-off flag is set, so the ambience resumes once
	// that flag is cleared.
	if(!Global_2.IsMusicPaused) {
	levelMusic.play();
	}
	
	
	
	
	
	// The exit overlap check runs before the level-end test, so touching the exit can end the
	// level in the same frame.
	checkPlayerShipCollisions();
	
	// Q restarts the shop: this screen's audio is freed, player stats are reset and a fresh Store
	// is built, which raises ArriveTimer again.
	if(Gdx.input.isKeyJustPressed(Keys.Q)) {
		System.out.println("\r\r\r\r\r\r\r");
		this.dispose();
		Global_2.resetPlayersStats();
		game.setScreen(new Store(game));
	}
	
	
	
	
	// The camera is moved back to the origin before the lose screen replaces this one.
	if(player.dead) {
		System.out.println("you can't even die in here. It's the stall.");
		camera.position.y = 0;
		camera.position.x = 0;
		camera.update();
	
		this.dispose();
		game.setScreen(new LoseScreen(game, "You died!? why? what happened?"));
	}
	
	// While the death countdown lasts, the player is marked dying and the death sound plays once;
	// isDying also blocks the exit check below.
	if(Player.health <= 0) {
		if(isDeadTimer > 0) {
		isDeadTimer --;
			if(!Global_2.SetVolumeToZero) {
				if(onetime == false) {
		onetime = true;
		death.play();
				}
			}
		player.isDying = true;
		}
	}
	
	// Leaving needs the arrival delay spent, the exit touched, a living player and the one-shot
	// latch still unset.
	if(rcr.ArriveTimer <= 0 && exit.isClicked && !player.isDying && Player.health >= 0 && onlyGoThroughLevelEndOnce == false) {
		onlyGoThroughLevelEndOnce = true;
		
		// The shown score is updated before the level value is changed and the screen is swapped.
		player.updatep1ScoreDisplay();

	// Levels step 1 to 2, 2 to 3, 3 to 4 and 4 to 5, and each new value is saved under "whatLevel"
	// and flushed so it persists; any other value is left unchanged.
	if(Global_2.WhatLevel == 1) {
		Global_2.WhatLevel = 2;
		rcr.GameSettings.putInteger("whatLevel", 2);
		rcr.GameSettings.flush();
	} else {
	if(Global_2.WhatLevel == 2) {
		Global_2.WhatLevel = 3;
		rcr.GameSettings.putInteger("whatLevel", 3);
		rcr.GameSettings.flush();
	} else {
	if(Global_2.WhatLevel == 3) {
		Global_2.WhatLevel = 4;
		rcr.GameSettings.putInteger("whatLevel", 4);
		rcr.GameSettings.flush();
	} else {
		if(Global_2.WhatLevel == 4) {
			Global_2.WhatLevel = 5;
			rcr.GameSettings.putInteger("whatLevel", 5);
			rcr.GameSettings.flush();
		}
	}
	}
	}
		if(!Global_2.SetVolumeToZero) {
			if(playSoundOnce == false) {
				playSoundOnce = true;
		reverseSlide.play();
			}
		}
		camera.position.y = 0;
		camera.position.x = 0;
		camera.update();
		
		// The arrival delay is cleared before the next screen is built.
		rcr.ArriveTimer = 0;
		this.dispose();
		// The new level value picks the screen: 2 LevelMinusTwo, 3 LevelMinusOne, 4 LevelZero, 5
		// GameScreen.
		if(Global_2.WhatLevel == 2) {
		game.setScreen(new LevelMinusTwo(game));
		} else if(Global_2.WhatLevel == 3) {
			game.setScreen(new LevelMinusOne(game));	
		} else if(Global_2.WhatLevel == 4) {
			game.setScreen(new LevelZero(game));	
		} else if(Global_2.WhatLevel == 5) {
			game.setScreen(new GameScreen(game));
		}
	}
	
	// The delay counts down only in the shop branch, so loading and pause frames don't shorten it.
	if(rcr.ArriveTimer > 0) {
		rcr.ArriveTimer -= 10;
	}
	
	// Camera shake or the snap back to rest runs last, after all drawing and input for the frame.
	update(delta);
	}
}
	
/**
 * Sets the exit flag when the player's rectangle overlaps the exit. Nothing in this class clears
 * it, so once touched the level ends as soon as ArriveTimer reaches 0, even if the player has
 * stepped away.
 */
private void checkPlayerShipCollisions() {

	
	if(player.rect.overlaps(exit.rect)) {
		System.out.println("clicked the exit");
		exit.isClicked = true;
	}
	
}

	/**
	 * While the shake timer runs, the camera is moved at random, with arguments 1 and 4, and
	 * updated; otherwise its position is set back to the stored rest point.
	 */
	public void update(float dt) {
		if(cameraShakeTimer > 0) {
		UsefulMethods.MoveCameraAroundRandomly(camera, 1, 4);
		camera.update(); 
		cameraShakeTimer--;
		} else {
			camera.position.x = cameraInitX;
		    camera.position.y = cameraInitY;
		}
	}

     @Override
	public void show() {
		// ESC is matched from the least specific state to the most specific: unpaused opens pause,
		// then a key being set is cancelled, then the key bindings view is left, then plain pause
		// is closed. Only one branch runs, so each press backs out one level.
		Gdx.input.setInputProcessor(new InputAdapter() {
			@Override
			public boolean keyDown(int keyCode) {
				if(keyCode == Keys.ESCAPE  && !Global_2.IsPaused) {
					if(!Global_2.SetVolumeToZero) {
				enter.play(2);
					}
				Global_2.IsPaused = true;
				} else
				if(keyCode == Keys.ESCAPE  && Global_2.IsPaused && Global_2.IsKeyBindings && Global_2.IsSetKey) {
					if(!Global_2.SetVolumeToZero) {
				enter2.play(2);
					}
					Global_2.IsSetKey = false;
				} else
				if(keyCode == Keys.ESCAPE  && Global_2.IsPaused && Global_2.IsKeyBindings) {
					if(!Global_2.SetVolumeToZero) {
				enter2.play(2);
					}
					Global_2.IsKeyBindings = false;
					pp.IsSwitchingToKeyBindings = true;
				} else
				if(keyCode == Keys.ESCAPE && Global_2.IsPaused) {
					if(!Global_2.SetVolumeToZero) {
				enter2.play(2);
					}
				Global_2.IsPaused = false;
				}
				
				
				// Any key pressed while a binding is being set becomes the new keycode. ESC in
				// that state has already cleared IsSetKey above, so ESC itself is never recorded.
				if(Global_2.IsSetKey) {
					Global_2.KeycodeSet = keyCode;
				}
					
				
				return true;
			}
			
			@Override
			public boolean touchDown(int x, int y, int pointer, int button) {
			
				if(Global_2.IsSetKey && Global_2.IsPaused) {
					Global_2.KeycodeSet = button;
					
				}
				
				return true;
			}
		});
		
	}

	    /**
	     * Picks 1 to numberOfSounds inclusive. Values 1 to 6 map to click, click2, click4, click5,
	     * click6 and click7, so click3 is never chosen. A count above 6 sometimes plays nothing,
	     * and a count of 1 always plays click.
	     */
	    public void playRandomClickSound(int numberOfSounds) {
	    int randomSound = MathUtils.random(1, numberOfSounds);
	    if(!Global_2.SetVolumeToZero) {
	    if(randomSound == 1) {
	    click.play();
	    } else if(randomSound == 2) {
	    	click2.play();
	    } else if(randomSound == 3) {
	    	click4.play();
	    } else if(randomSound == 4) {
	    	click5.play();
	    } else if(randomSound == 5) {
	    	click6.play();
	    } else if(randomSound == 6) {
	    	click7.play();
	    }
	    }
	    }
	   
	
@Override
	public void dispose() {
		enter.dispose();
		enter2.dispose();
		levelMusic.dispose();
		player.dispose();
		click.dispose();
		click2.dispose();
		click3.dispose();
		click4.dispose();
		click5.dispose();
		click6.dispose();
		click7.dispose();
		boom.dispose();
		death.dispose();
		reverseSlide.dispose();
		
	}

     @Override
	public void resize(int width, int height) {
		// Passing true recentres the camera on the world after the resize; the music then starts
		// unless the player has turned it off.
		vport.update(width, height, true);
		if(!levelMusic.isPlaying() && !Global_2.IsMusicPaused) {
			levelMusic.play();
		}
	}

     @Override
	public void hide() {
		// Music is paused only if it is playing and not turned off by the player, so resume()
		// restarts it only in that same case.
		if(levelMusic.isPlaying() && !Global_2.IsMusicPaused) {
			levelMusic.pause();
		}
	}

     @Override
	public void pause() {
		if(levelMusic.isPlaying() && !Global_2.IsMusicPaused) {
			levelMusic.pause();
		}
	}

     @Override
	public void resume() {
		if(!levelMusic.isPlaying() && !Global_2.IsMusicPaused) {
			levelMusic.play();
		}
	}

}
